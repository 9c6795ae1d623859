package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * A flow whose values are all emitted into a Collector.
 */
class SourceFlow(@JvmField val flow: Flow<Any?>) {
    fun collectTo(collector: Collector, completion: Continuation<*>): Any? =
        runSuspending(completion) { flow.collect(collector.downstream) }
}
