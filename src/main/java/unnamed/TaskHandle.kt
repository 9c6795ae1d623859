package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * A launched coroutine's job, joined with an explicit continuation.
 */
class TaskHandle(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)

    fun join(completion: Continuation<*>): Any? = runSuspending(completion) { job.join() }
}
