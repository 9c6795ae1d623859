package unnamed

/**
 * The callback a frame clock calls, wrapping action; selector 1 passes the frame time on.
 */
class FrameCallback(@JvmField val action: (Long) -> Any?, @JvmField val selector: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = when (selector) {
        1 -> action(frameTimeNanos)
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
