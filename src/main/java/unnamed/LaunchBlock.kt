package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

/**
 * A launched body picked by selector; completion is accepted to match the call shape.
 */
class LaunchBlock(@JvmField val selector: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (selector) {
            // Stays active beside the caller's await until the caller cancels it.
            2 -> awaitCancellation()
            else -> throw IllegalArgumentException("Unknown selector $selector")
        }
    }
}
