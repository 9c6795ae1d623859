package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * The node that receives pointer input: its size (width in the high 32 bits, height in the low,
 * as ints) and the events delivered to it, in order.
 */
class PointerHost(@JvmField var size: Long) {
    @JvmField
    val events = Channel<PointerEventData>(Channel.UNLIMITED)

    /** The last event a gesture took from events, which tells whether a pointer is still pressed. */
    @JvmField
    var lastEvent: PointerEventData? = null
}
