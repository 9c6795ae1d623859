package unnamed;

/**
 * Values that stand for "nothing" in packed ranges and ints.
 */
public final class SpecialValues {
    /** The empty range: start 0 and end 0, packed. */
    public static final long EMPTY = 0L;
    /** The int a caller gets when it gives none. */
    public static final int DEFAULT_INT = 0;

    private SpecialValues() {
    }

    public static boolean rangesEqual(long first, long second) {
        return first == second;
    }
}
