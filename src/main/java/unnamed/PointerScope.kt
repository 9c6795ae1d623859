package unnamed

/**
 * What a pointer input block runs in: the host it serves, its events in order and the timeouts
 * and slop of the view configuration.
 */
class PointerScope(@JvmField val host: PointerHost, private val config: ViewConfig = ViewConfig()) {
    /** Takes the next event delivered to the host, waiting for one if none is queued. */
    suspend fun awaitEvent(pass: EventPass): PointerEventData = host.events.receive().also { host.lastEvent = it }

    fun viewConfig(): ViewConfig = config
}
