package unnamed

import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Scopes {
    @JvmStatic
    fun isActive(scope: TaskScope): Boolean = scope.isActive

    /** Runs block in a new coroutine scope and gives back its result once its children are done. */
    @JvmStatic
    fun coroutineScope(block: suspend (Any?) -> Any?, completion: Continuation<*>): Any? =
        runSuspending(completion) { kotlinx.coroutines.coroutineScope { block(this) } }
}

/**
 * Runs a suspending block for a caller that hands its continuation over explicitly: returns the
 * block's value, or COROUTINE_SUSPENDED and later resumes completion with it.
 */
@Suppress("UNCHECKED_CAST")
internal fun runSuspending(completion: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
