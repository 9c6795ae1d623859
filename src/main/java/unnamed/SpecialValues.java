package unnamed;

/**
 * Values that stand for "nothing" in packed ranges.
 */
public final class SpecialValues {
    /** The empty range: start 0 and end 0, packed. */
    public static final long EMPTY = 0L;

    private SpecialValues() {
    }

    public static boolean rangesEqual(long first, long second) {
        return first == second;
    }
}
