package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation

/**
 * A channel whose elements are sent on into a producer until it is closed.
 */
class ChannelSource(@JvmField val channel: ReceiveChannel<Any?>) {
    fun produceTo(producer: Producer, completion: Continuation<*>): Any? =
        runSuspending(completion) { for (element in channel) producer.send(element) }
}
