package unnamed

object FirstDownAwaiter {
    /** Waits for a down (see [awaitEvent]) and returns its first change. */
    suspend fun await(scope: PointerScope, requireUnconsumed: Boolean, pass: EventPass): PointerChange =
        awaitEvent(scope, requireUnconsumed, pass).changes[0]

    /**
     * Skips events until one whose changes are all pressed and, when requireUnconsumed, none
     * consumed, and returns it.
     */
    suspend fun awaitEvent(scope: PointerScope, requireUnconsumed: Boolean, pass: EventPass): PointerEventData {
        while (true) {
            val event = scope.awaitEvent(pass)
            if (event.changes.isNotEmpty() &&
                event.changes.all { it.pressed && !(requireUnconsumed && it.isConsumed()) }
            ) {
                return event
            }
        }
    }
}
