package unnamed

/**
 * Owns a state flow, or none.
 */
class FlowOwner(private val state: EventFlow?) {
    fun stateFlow(): EventFlow? = state
}
