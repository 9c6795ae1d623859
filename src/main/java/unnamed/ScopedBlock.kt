package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A suspend block run inside a scope, picked by selector; completion is accepted to match the
 * call shape and is not kept.
 */
class ScopedBlock(
    @JvmField val current: Any?,
    @JvmField val context: CoroutineContext,
    @JvmField val block: Any?,
    completion: Continuation<*>?,
    @JvmField val selector: Int
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? = when (selector) {
        // Runs block with current on context.
        7 -> withContext(context) { (block as suspend (Any?) -> Any?).invoke(current) }
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
