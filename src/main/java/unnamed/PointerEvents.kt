package unnamed

object PointerEvents {
    /** An event is precise when every change in it comes from a mouse (pointer type 2). */
    fun isPrecise(event: PointerEventData): Boolean = event.changes.all { it.pointerType == 2 }
}
