package unnamed

/** Takes elements from a queue; selector 1 takes the next one without waiting. */
class QueueSource(@JvmField val queue: EventQueue, @JvmField val selector: Int) {
    /** The next element, or null when there is none. */
    fun next(): Any? = when (selector) {
        1 -> queue.channel.tryReceive().getOrNull()
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
