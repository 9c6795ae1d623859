package unnamed

/**
 * A scroll delta, packed as (x, y) floats with x in the high 32 bits, taken at timeMillis;
 * immediate marks one from an immediate event.
 */
class ScrollDelta(@JvmField val value: Long, @JvmField val timeMillis: Long, @JvmField val immediate: Boolean) {
    /** The sum of both deltas, at the later one's time. */
    fun merge(other: ScrollDelta): ScrollDelta = ScrollDelta(
        Packing.packFloats(
            Float.fromBits((value shr 32).toInt()) + Float.fromBits((other.value shr 32).toInt()),
            Float.fromBits(value.toInt()) + Float.fromBits(other.value.toInt())
        ),
        other.timeMillis,
        immediate || other.immediate
    )
}
