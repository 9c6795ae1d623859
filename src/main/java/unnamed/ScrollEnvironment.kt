package unnamed

/** What a scroll is applied to: the offset it moves. */
open class ScrollEnvironment {
    @JvmField
    var offset = 0f

    /** Moves the offset by delta and returns the part consumed. */
    open fun scrollBy(delta: Float): Float {
        offset += delta
        return delta
    }
}
