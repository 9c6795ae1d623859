package unnamed

/** The axis a handler scrolls on; reverse flips the direction the scroll moves. */
class ScrollAxis(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean = false) {
    /** The component of a packed (x, y) float offset on this axis. */
    fun project(offset: Long): Float = Float.fromBits((if (vertical) offset else offset shr 32).toInt())

    /** The scroll amount for a delta on this axis. */
    fun adjust(delta: Float): Float = if (reverse) -delta else delta
}
