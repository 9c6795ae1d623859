package unnamed

object Packing {
    /** Two floats in one long, the first in the high 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long = IntMath.pack(first.toRawBits(), second.toRawBits())
}
