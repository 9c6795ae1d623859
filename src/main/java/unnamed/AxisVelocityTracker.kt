package unnamed

/**
 * Tracks the velocity on one axis from the deltas it is given: the least-squares slope of the
 * summed deltas over time, over the points no more than 100 ms older than the newest.
 */
class AxisVelocityTracker {
    private val times = ArrayList<Long>()
    private val positions = ArrayList<Float>()

    fun addPoint(delta: Float, timeMillis: Long) {
        positions.add((positions.lastOrNull() ?: 0f) + delta)
        times.add(timeMillis)
        while (timeMillis - times[0] > 100) {
            times.removeAt(0)
            positions.removeAt(0)
        }
    }

    /** Units per second, within ±max; zero without two points apart in time. */
    fun velocity(max: Float): Float {
        val n = times.size
        val meanT = times.sumOf { it.toDouble() } / n
        val meanP = positions.sumOf { it.toDouble() } / n
        var num = 0.0
        var den = 0.0
        for (i in 0 until n) {
            val dt = times[i] - meanT
            num += dt * (positions[i] - meanP)
            den += dt * dt
        }
        if (den == 0.0) return 0f
        return (num / den * 1000).toFloat().coerceIn(-max, max)
    }
}
