package unnamed

/** The steps of the selection gesture: waiting for the down and telling the observers what it found. */
object GestureSupport {
    /** Waits for a down in the Main pass, consumed or not. */
    suspend fun awaitDown(scope: PointerScope): PointerEventData =
        FirstDownAwaiter.awaitEvent(scope, false, EventPass.Main)

    fun mouseSelection(scope: PointerScope, observer: MouseSelectionObserver, counter: ClickCounter, down: PointerEventData) {
        observer.onMouseSelection(down.changes[0], counter.clicks)
    }

    fun firstPress(scope: PointerScope, observer: TouchSelectionObserver, down: PointerEventData) {
        observer.onFirstPress(down.changes[0])
    }

    fun subsequentPress(scope: PointerScope, observer: TouchSelectionObserver, down: PointerEventData, clicks: Int) {
        observer.onSubsequentPress(down.changes[0], clicks)
    }

    fun sameId(first: Long, second: Long): Boolean = first == second
}
