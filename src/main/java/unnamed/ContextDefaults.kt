package unnamed

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object ContextDefaults {
    /** The dispatcher for work off the main thread. */
    @JvmField
    val DEFAULT: CoroutineContext = Dispatchers.Default
}
