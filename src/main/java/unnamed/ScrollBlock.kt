package unnamed

import kotlin.coroutines.Continuation

/**
 * A scroll block for ScrollHandlerBase.runScroll, picked by selector, run with the environment
 * it scrolls; owner and completion are accepted to match the call shape and are not kept.
 */
class ScrollBlock(
    owner: ScrollHandlerBase,
    @JvmField val axis: ScrollAxis,
    @JvmField val holder: ValueHolder,
    completion: Continuation<*>?,
    @JvmField val selector: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = when (selector) {
        // Scrolls by the holder's delta on the axis; returns the amount consumed.
        6 -> (scope as ScrollEnvironment).scrollBy(axis.adjust(axis.project((holder.value as ScrollDelta).value)))
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
