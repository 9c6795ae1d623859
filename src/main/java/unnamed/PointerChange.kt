package unnamed

/**
 * One pointer's state in an event. position and scrollDelta pack two floats, x in the high 32
 * bits. Pointer types: 1 touch, 2 mouse, 3 stylus, 4 eraser.
 */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val pointerType: Int = 1,
    @JvmField val pressed: Boolean = true,
    @JvmField val scrollDelta: Long = 0L,
    @JvmField val historical: List<Historical>? = null
) {
    private var consumed = false

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }

    /** An earlier sample folded into this change: its scroll delta and time. */
    class Historical(@JvmField val delta: Long, @JvmField val uptimeMillis: Long)
}
