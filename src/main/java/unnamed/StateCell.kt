package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The agent's current state in a state flow; a null is stored as Empty.NULL.
 */
class StateCell(initial: AgentState) {
    private val flow = MutableStateFlow<Any>(initial)

    val value: AgentState
        get() = flow.value as AgentState

    /** Sets update only while the cell still holds expect. */
    fun compareAndSet(expect: Any?, update: Any?): Boolean = flow.compareAndSet(expect ?: Empty.NULL, update ?: Empty.NULL)
}
