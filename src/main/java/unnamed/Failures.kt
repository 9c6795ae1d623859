package unnamed

object Failures {
    /** A body reached a point after a call that never returns normally. */
    @JvmStatic
    fun unreachable(): Nothing = throw IllegalStateException("Unreachable: the awaited call never returns")

    /** Frame waits are not supported under an infinite animation policy. */
    @JvmStatic
    fun policyUnsupported(): Nothing = throw UnsupportedOperationException("Infinite animation policy is not supported")
}
