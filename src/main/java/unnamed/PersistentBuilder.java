package unnamed;

/**
 * Gathers changes to a persistent list; build() gives the list as it now stands. It reads the
 * elements from the trie root, tail and shift of the list it holds.
 */
public final class PersistentBuilder {
    private PersistentListBase list;
    private Object[] root;
    private Object[] tail;
    private int shift;

    public PersistentBuilder(PersistentListBase list, Object[] root, Object[] tail, int shift) {
        this.list = list;
        this.root = root;
        this.tail = tail;
        this.shift = shift;
    }

    /** Drops every element the filter matches; returns whether any was dropped. */
    public boolean removeMatching(ElementFilter filter) {
        PersistentListBase kept = SingleNodeVector.EMPTY;
        VectorIterator elements = new VectorIterator(root, tail, 0, list.size(), shift / 5 + 1);
        while (elements.hasNext()) {
            Object element = elements.next();
            if (!filter.matches(element)) {
                kept = kept.append(element);
            }
        }
        if (kept.size() == list.size()) {
            return false;
        }
        PersistentBuilder from = kept.builder();
        list = kept;
        root = from.root;
        tail = from.tail;
        shift = from.shift;
        return true;
    }

    public PersistentListBase build() {
        return list;
    }
}
