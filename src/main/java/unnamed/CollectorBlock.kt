package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects interactions with two captured values, picked by selector.
 */
class CollectorBlock(@JvmField val selector: Int, @JvmField val first: Any?, @JvmField val second: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (selector) {
            // first keeps the pressed starts, and the cell in second holds whether any is pressed.
            2 -> {
                val pressed = first as MutableList<Any?>
                trackPressed(pressed, value)
                (second as ValueHolder).value = pressed.isNotEmpty()
            }
            // The owner in first handles each interaction in the collecting scope in second.
            3 -> (first as InteractionOwner).onInteraction(value, second)
            else -> throw IllegalArgumentException("Unknown selector $selector")
        }
    }
}
