/*
 * Throws IllegalStateException; its return type is Nothing, so callers can use it as an
 * expression.
 */
package unnamed

object Checks {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
