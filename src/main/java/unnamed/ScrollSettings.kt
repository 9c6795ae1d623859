package unnamed

/**
 * How a handler treats events: whether it consumes them even when nothing was taken, and what it
 * calls with the velocity when a scroll ends in a fling.
 */
class ScrollSettings(
    @JvmField val alwaysConsume: Boolean = false,
    @JvmField val onFling: suspend (VelocityValue) -> Unit = {}
)
