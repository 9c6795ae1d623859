package unnamed

/**
 * Holds work back while its tracker reports no connected network; reason is the stop reason
 * given with ConstraintsNotMet.
 */
class ConstraintController(@JvmField val tracker: NetworkStateTracker, private val stopReason: Int) {
    fun isConstrained(state: Any?): Boolean = state != true

    fun reason(): Int = stopReason
}
