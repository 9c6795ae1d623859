package unnamed

object SlopCalculator {
    /** A mouse (type 2) is precise, so it gets a quarter of the touch slop; other pointers get all of it. */
    fun forPointerType(config: ViewConfig, pointerType: Int): Float =
        if (pointerType == 2) config.touchSlop() / 4f else config.touchSlop()
}
