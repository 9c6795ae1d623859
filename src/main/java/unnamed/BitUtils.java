package unnamed;

public final class BitUtils {
    private BitUtils() {
    }

    // The 5 bits of index at shift: its slot in a trie node of that level.
    public static int indexSegment(int index, int shift) {
        return (index >> shift) & 31;
    }
}
