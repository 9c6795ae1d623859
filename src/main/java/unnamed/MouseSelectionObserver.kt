package unnamed

/** Told when a mouse down starts a selection, with the down and the click count. */
fun interface MouseSelectionObserver {
    fun onMouseSelection(down: PointerChange, clicks: Int)
}
