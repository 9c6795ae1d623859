package unnamed

import kotlinx.coroutines.channels.Channel

object EventQueues {
    /**
     * A queue over Channel(capacity, onBufferOverflow, onUndeliveredElement); defaults is the mask
     * of arguments left at Channel's defaults (2 onBufferOverflow, which is always SUSPEND here,
     * 4 onUndeliveredElement).
     */
    @JvmStatic
    fun create(capacity: Int, defaults: Int, onUndeliveredElement: ((Any?) -> Unit)?): EventQueue =
        EventQueue(Channel(capacity, onUndeliveredElement = if (defaults and 4 != 0) null else onUndeliveredElement))
}
