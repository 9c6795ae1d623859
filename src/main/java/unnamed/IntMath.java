package unnamed;

public final class IntMath {
    private IntMath() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    // The first value goes into the high 32 bits, the second into the low 32 bits.
    public static long pack(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
