package unnamed

import kotlin.math.hypot

/** Offsets packed as two floats in a long, x in the high 32 bits. */
object OffsetMath {
    fun of(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    fun subtract(a: Long, b: Long): Long = of(x(a) - x(b), y(a) - y(b))

    fun distance(offset: Long): Float = hypot(x(offset), y(offset))

    private fun x(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    private fun y(offset: Long): Float = Float.fromBits(offset.toInt())
}
