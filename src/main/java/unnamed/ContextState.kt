package unnamed

import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

object ContextState {
    /** Whether the job of context is active (true without a job). */
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
