package unnamed

/**
 * One pointer event: its changes, the pressed buttons, the event type and its classification.
 */
class PointerEventData(
    @JvmField val changes: List<PointerChange>,
    @JvmField val buttons: Int = 0,
    @JvmField val type: Int = 0,
    @JvmField val classification: Int = 0
)
