package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

object Producers {
    /** Waits in the producer's own coroutine until its channel is closed or it is cancelled, then runs block. */
    @JvmStatic
    fun awaitClose(producer: Producer, block: () -> Unit, completion: Continuation<*>): Any? =
        runSuspending(completion) { producer.awaitClose(block) }
}
