package unnamed;

/**
 * Arithmetic on offsets packed as two ints, x in the high 32 bits.
 */
public final class IntOffsetCalc {
    private IntOffsetCalc() {
    }

    public static long plus(long first, long second) {
        return IntMath.pack((int) (first >> 32) + (int) (second >> 32), (int) first + (int) second);
    }
}
