package unnamed;

import java.util.Arrays;

/**
 * Persistent list of at most 32 elements held in one array of exactly its size. Growing past 32
 * gives a PersistentVector whose root is the full array.
 */
public final class SingleNodeVector extends PersistentListBase {
    public static final SingleNodeVector EMPTY = new SingleNodeVector(new Object[0]);

    public final Object[] buffer;

    public SingleNodeVector(Object[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public int size() {
        return buffer.length;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, buffer.length);
        return buffer[index];
    }

    @Override
    public PersistentListBase append(Object element) {
        if (buffer.length < 32) {
            return insertAt(buffer.length, element);
        }
        // The full array becomes the trie root; the new element starts the tail.
        Object[] tail = new Object[32];
        tail[0] = element;
        return new PersistentVector(buffer, tail, 33, 0);
    }

    @Override
    public PersistentListBase insertAt(int index, Object element) {
        int size = buffer.length;
        IndexChecks.checkPositionIndex(index, size);
        Object[] copy = Arrays.copyOf(buffer, size + 1);
        ArrayCopy.copyRange(buffer, copy, index + 1, index, size);
        copy[index] = element;
        if (size < 32) {
            return new SingleNodeVector(copy);
        }
        // The first 32 elements become the trie root; the 33rd starts the tail.
        Object[] tail = new Object[32];
        tail[0] = copy[32];
        return new PersistentVector(Arrays.copyOf(copy, 32), tail, 33, 0);
    }

    @Override
    public PersistentListBase removeAt(int index) {
        int size = buffer.length;
        IndexChecks.checkElementIndex(index, size);
        Object[] copy = Arrays.copyOf(buffer, size - 1);
        ArrayCopy.copyRange(buffer, copy, index, index + 1, size);
        return new SingleNodeVector(copy);
    }

    @Override
    public PersistentListBase setAt(int index, Object element) {
        IndexChecks.checkElementIndex(index, buffer.length);
        Object[] copy = buffer.clone();
        copy[index] = element;
        return new SingleNodeVector(copy);
    }

    @Override
    public PersistentListBase removeMatching(ElementFilter filter) {
        PersistentBuilder builder = builder();
        builder.removeMatching(filter);
        return builder.build();
    }

    @Override
    public PersistentBuilder builder() {
        // The whole list sits in the tail; there is no trie.
        return new PersistentBuilder(this, null, buffer, 0);
    }
}
