package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The collector a flow body emits into, called with an explicit continuation.
 */
class Collector(@JvmField val downstream: FlowCollector<Any?>) {
    fun emit(value: Any?, completion: Continuation<*>): Any? = runSuspending(completion) { downstream.emit(value) }
}
