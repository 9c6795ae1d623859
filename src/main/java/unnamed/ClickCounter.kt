package unnamed

/**
 * The click sequence of a selection gesture across its runs: the view configuration (a
 * [ViewConfig]), the last down (a [PointerChange], null before the first) and the click count.
 */
class ClickCounter(@JvmField val viewConfig: Any?) {
    @JvmField
    var lastDown: Any? = null

    @JvmField
    var clicks = 0
}
