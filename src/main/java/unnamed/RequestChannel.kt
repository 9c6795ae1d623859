package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation

object RequestChannel {
    /** Takes the next request of channel, waiting for one if none is queued. */
    @JvmStatic
    fun receive(channel: ReceiveChannel<*>, completion: Continuation<*>): Any? = runSuspending(completion) { channel.receive() }
}
