package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope a body runs in, as the builder hands it over, read through coroutineContext().
 */
typealias TaskScope = CoroutineScope

fun TaskScope.coroutineContext(): CoroutineContext = this.coroutineContext
