package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlin.coroutines.Continuation

/**
 * Work that others wait on through done until it is completed.
 */
class PendingWork {
    @JvmField
    val done = CompletableDeferred<Unit>()

    fun complete(completion: Continuation<*>): Any? {
        done.complete(Unit)
        return Unit
    }
}
