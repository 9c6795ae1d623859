package unnamed

import kotlin.coroutines.Continuation

/** kotlinx-coroutines' delay and awaitCancellation for callers passing their continuation. */
object Delays {
    @JvmStatic
    fun delay(millis: Long, completion: Continuation<*>): Any? = runSuspending(completion) { kotlinx.coroutines.delay(millis) }

    @JvmStatic
    fun awaitCancellation(completion: Continuation<*>): Any? = runSuspending(completion) { kotlinx.coroutines.awaitCancellation() }
}
