package unnamed

/**
 * A cancellation handler picked by selector, with the cancelled body's target; scope is accepted to
 * match the call shape.
 */
class CancelAction(@JvmField val selector: Int, scope: Any?, @JvmField val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (selector) {
            // Undoes the binding's registration.
            1 -> (target as ListenerBinding).registry.registration.get()?.unregister()
            else -> throw IllegalArgumentException("Unknown selector $selector")
        }
    }
}
