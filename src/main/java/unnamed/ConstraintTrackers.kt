/*
 * Holds a log tag constant for the constraint tracking code.
 */
package unnamed

object ConstraintTrackers {
    const val TAG = "ConstraintTracker"
}
