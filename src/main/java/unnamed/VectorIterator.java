/*
 * Iterates a 32-way trie plus a tail array in both directions. next and previous move a single
 * cursor and read through elementAt, which picks the tail or descends the trie. The cursor stays
 * within 0..size, and set, add and remove always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a trie and its tail. levels counts the trie levels including the
 * leaf level; elements from (size - 1) & -32 on are in the tail.
 */
public final class VectorIterator implements ListIterator<Object> {
    private final Object[] root;
    private final Object[] tail;
    private final int size;
    private final int levels;
    private int index;

    public VectorIterator(Object[] root, Object[] tail, int index, int size, int levels) {
        this.root = root;
        this.tail = tail;
        this.index = index;
        this.size = size;
        this.levels = levels;
    }

    private Object elementAt(int i) {
        // The first index stored in the tail is size - 1 rounded down to a multiple of 32; for
        // example, size 70 gives 64, so indices 64..69 are tail[0..5].
        int tailOffset = (size - 1) & -32;
        if (i >= tailOffset) {
            return tail[i - tailOffset];
        }
        Object[] node = root;
        // Descends one inner level per step, starting at shift (levels - 1) * 5; with levels 2
        // there is one step at shift 5, and then the leaf is indexed by i & 31.
        for (int shift = (levels - 1) * 5; shift > 0; shift -= 5) {
            node = (Object[]) node[BitUtils.indexSegment(i, shift)];
        }
        return node[i & 31];
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public Object next() {
        if (index >= size) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (index <= 0) {
            throw new NoSuchElementException();
        }
        return elementAt(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
