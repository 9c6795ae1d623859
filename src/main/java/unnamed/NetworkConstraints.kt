/*
 * Holds one compile-time constant tag string for callers to share.
 */
package unnamed

object NetworkConstraints {
    const val TAG = "NetworkConstraint"
}
