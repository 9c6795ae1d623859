package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards collected values to target, picked by selector.
 */
class ForwardingCollector(@JvmField val target: Any?, @JvmField val selector: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = when (selector) {
        // Sends each value into the channel in target, waiting while it is full.
        1 -> (target as SendChannel<Any?>).send(value)
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
