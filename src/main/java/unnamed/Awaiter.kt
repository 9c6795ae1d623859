package unnamed

import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation

/**
 * A deferred value, awaited with an explicit continuation.
 */
class Awaiter(@JvmField val deferred: Deferred<Any?>) {
    fun await(completion: Continuation<*>): Any? = runSuspending(completion) { deferred.await() }
}
