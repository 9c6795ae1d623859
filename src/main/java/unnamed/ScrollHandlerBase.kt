package unnamed

/**
 * What a wheel-scroll handler rests on: its axis, settings, the environment the scroll is applied
 * to and the velocity tracked over the deltas it scrolled by.
 */
open class ScrollHandlerBase(
    @JvmField val scrolling: ScrollAxis,
    settings: ScrollSettings,
    @JvmField val environment: ScrollEnvironment
) {
    @JvmField
    val alwaysConsume: Boolean = settings.alwaysConsume

    @JvmField
    val onFling: suspend (VelocityValue) -> Unit = settings.onFling

    @JvmField
    val velocityTracker = Tracker()

    /** Runs a scroll block with the environment as the scope it scrolls. */
    suspend fun runScroll(block: suspend (Any?) -> Any?): Any? = block(environment)

    /** One tracker per axis of the packed (x, y) deltas. */
    class Tracker {
        @JvmField
        val xTracker = AxisVelocityTracker()

        @JvmField
        val yTracker = AxisVelocityTracker()
    }
}
