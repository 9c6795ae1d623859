package unnamed;

public final class ArrayCopy {
    private ArrayCopy() {
    }

    // Copies src[start, end) into dst from destOffset on.
    public static void copyRange(Object[] src, Object[] dst, int destOffset, int start, int end) {
        System.arraycopy(src, start, dst, destOffset, end - start);
    }
}
