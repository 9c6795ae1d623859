package unnamed

/** Told when a touch down starts a selection: the first press, or a later one with the click count. */
interface TouchSelectionObserver {
    fun onFirstPress(down: PointerChange)

    fun onSubsequentPress(down: PointerChange, clicks: Int)
}
