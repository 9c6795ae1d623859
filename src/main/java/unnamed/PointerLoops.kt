package unnamed

import kotlin.coroutines.Continuation

object PointerLoops {
    /**
     * Runs block once per gesture, for ever. After block returns, events are taken as they come
     * until no pointer of host is pressed, judged from the last event block took.
     */
    @JvmStatic
    fun forEachGesture(host: PointerHost, block: ScopedBlock, completion: Continuation<*>): Any? = runSuspending(completion) {
        while (true) {
            block.invoke(host)
            var event = host.lastEvent
            while (event != null && event.changes.any { it.pressed }) event = host.events.receive()
            host.lastEvent = event
        }
    }
}
