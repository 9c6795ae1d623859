package unnamed

import kotlin.coroutines.Continuation

/**
 * A block for IteratorBuilder, picked by selector; completion is accepted to match the call shape
 * and is not kept.
 */
class DrainBlock(
    @JvmField val source: QueueSource,
    completion: Continuation<*>?,
    @JvmField val selector: Int
) : suspend (SequenceScope<Any?>) -> Unit {
    // SequenceScope allows its suspending calls only in its own extension lambdas.
    private val body: suspend SequenceScope<Any?>.() -> Unit = when (selector) {
        // Yields every element queued until the source runs empty.
        2 -> { { while (true) yield(source.next() ?: break) } }
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }

    override suspend fun invoke(scope: SequenceScope<Any?>) = body(scope)
}
