package unnamed

/**
 * The click sequence of a selection gesture across its runs: the view configuration, the last
 * down (null before the first) and the click count.
 */
class ClickCounter(@JvmField val viewConfig: ViewConfig) {
    @JvmField
    var lastDown: PointerChange? = null

    @JvmField
    var clicks = 0
}
