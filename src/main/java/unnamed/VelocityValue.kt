package unnamed

/** A velocity in units per second, packed as (x, y) floats with x in the high 32 bits. */
class VelocityValue(@JvmField val value: Long)
