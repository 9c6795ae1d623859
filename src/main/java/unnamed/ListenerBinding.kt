package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Binds a listener to a registry, whose source runs while it is registered.
 */
class ListenerBinding(@JvmField val registry: Registry) {
    /** A source of callbacks and its current registration, if any. */
    class Registry(@JvmField val source: Source) {
        @JvmField
        val registration = AtomicReference<Registration?>()
    }

    interface Source {
        fun start()

        fun stop()
    }
}
