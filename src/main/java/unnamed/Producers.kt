package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

object Producers {
    /**
     * Waits until producer's channel is closed or its coroutine cancelled, then runs block. The
     * wrapper is not the producer's job, which kotlinx's awaitClose requires, so this waits the
     * same way through invokeOnClose.
     */
    @JvmStatic
    fun awaitClose(producer: Producer, block: () -> Unit, completion: Continuation<*>): Any? = runSuspending(completion) {
        try {
            suspendCancellableCoroutine<Unit> { waiter -> producer.invokeOnClose { waiter.resume(Unit) } }
        } finally {
            block()
        }
    }
}
