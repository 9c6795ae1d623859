package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A flow of data values, collected with an explicit continuation.
 */
class DataFlow(@JvmField val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
        runSuspending(completion) { flow.collect(collector) }
}
