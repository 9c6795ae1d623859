package unnamed

import kotlin.coroutines.Continuation

object PointerLoops {
    /**
     * Runs block once per gesture, for ever. When events of a gesture are still queued after
     * block returns, they are dropped until one in which no pointer of host is pressed.
     */
    @JvmStatic
    fun forEachGesture(host: PointerHost, block: ScopedBlock, completion: Continuation<*>): Any? = runSuspending(completion) {
        while (true) {
            block.invoke(host)
            var event = host.events.tryReceive().getOrNull()
            while (event != null && event.changes.any { it.pressed }) event = host.events.receive()
        }
    }
}
