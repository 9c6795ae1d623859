package unnamed

import kotlinx.coroutines.channels.Channel

/** A queue of events over a channel. */
class EventQueue(@JvmField val channel: Channel<Any?>) {
    /** Sends without waiting: UnitValue.INSTANCE, or SendFailed when the channel refused it. */
    fun trySend(element: Any?): Any {
        val result = channel.trySend(element)
        return if (result.isSuccess) UnitValue.INSTANCE else SendFailed(result.exceptionOrNull())
    }
}
