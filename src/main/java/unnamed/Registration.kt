package unnamed

/**
 * A started source stored in its registry.
 */
class Registration(@JvmField val registry: ListenerBinding.Registry, @JvmField val source: ListenerBinding.Source) {
    /** Removes this registration from the registry and stops the source, once. */
    fun unregister() {
        if (registry.registration.compareAndSet(this, null)) source.stop()
    }
}
