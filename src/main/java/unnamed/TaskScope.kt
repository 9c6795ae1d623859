package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope a body runs in, read through coroutineContext().
 */
class TaskScope(scope: CoroutineScope) : CoroutineScope by scope {
    fun coroutineContext(): CoroutineContext = coroutineContext
}
