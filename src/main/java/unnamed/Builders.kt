package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object Builders {
    /**
     * Launches block in scope. Bit 1 of flags takes the default context and bit 2 the default
     * start, in place of the arguments.
     */
    @JvmStatic
    fun launch(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, flags: Int) =
        TaskHandle(
            scope.launch(
                if (flags and 1 != 0) EmptyCoroutineContext else context!!,
                if (flags and 2 != 0) CoroutineStart.DEFAULT else start!!,
                block
            )
        )
}
