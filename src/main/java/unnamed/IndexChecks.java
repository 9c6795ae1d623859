package unnamed;

/** Index checks of the persistent lists. */
public final class IndexChecks {
    private IndexChecks() {
    }

    // An element index: 0 <= index < size.
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    // A position index: 0 <= index <= size.
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
