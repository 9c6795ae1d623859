package unnamed

/** A frame callback that only waits for the frame and does nothing in it. */
class NoOpFrame private constructor() : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpFrame()
    }
}
