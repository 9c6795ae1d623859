package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects values into target, picked by selector.
 */
class ValueCollector(@JvmField val selector: Int, @JvmField val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (selector) {
            // Each state goes into the target cell.
            0 -> (target as ValueHolder).value = value
            // target keeps the pressed starts.
            1 -> trackPressed(target as MutableList<Any?>, value)
            // Each value is handed to target.
            2 -> (target as UnaryAction).invoke(value)
            else -> throw IllegalArgumentException("Unknown selector $selector")
        }
    }
}
