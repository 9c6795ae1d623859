package unnamed

/** An action run when a producer closes, picked by selector. */
class UnregisterAction(private val selector: Int, private val owner: Any?, private val value: Any?) : () -> Unit {
    override fun invoke() = when (selector) {
        // Removes the listener in value from the tracker of the controller in owner.
        3 -> (owner as ConstraintController).tracker.removeListener(value as TrackerListener)
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
