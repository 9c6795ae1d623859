package unnamed

/**
 * Bodies run on a frame with its time in nanoseconds, picked by selector.
 */
class FrameAction(@JvmField val selector: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = when (selector) {
        // Only waits for the frame, and gives its time back.
        19 -> frameTimeNanos
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
