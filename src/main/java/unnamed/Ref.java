package unnamed;

/**
 * A cell whose value carries an element between calls. Selector 21: the element that the trie
 * walks of PersistentVector hand from one leaf to the next.
 */
public final class Ref {
    public final int selector;
    public Object value;

    public Ref(int selector, Object value) {
        this.selector = selector;
        this.value = value;
    }
}
