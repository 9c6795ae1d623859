package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * A flow of events or states, collected with an explicit continuation.
 */
class EventFlow(@JvmField val flow: Flow<Any?>) {
    companion object {
        @JvmStatic
        fun collect(flow: EventFlow, collector: FlowCollector<Any?>, completion: Continuation<*>): Any? =
            runSuspending(completion) { flow.flow.collect(collector) }
    }
}
