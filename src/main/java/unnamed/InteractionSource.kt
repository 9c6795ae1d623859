package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/**
 * Where a component's interaction events are emitted and collected.
 */
class InteractionSource {
    private val events = MutableSharedFlow<Any?>()

    @JvmField
    val interactions = EventFlow(events)

    fun emit(event: Any?, completion: Continuation<*>): Any? = runSuspending(completion) { events.emit(event) }
}

/** Keeps each start in pressed until its end arrives. */
internal fun trackPressed(pressed: MutableList<Any?>, event: Any?) {
    if (event is StartEvent) pressed.add(event) else if (event is EndEvent) pressed.remove(event.start)
}
