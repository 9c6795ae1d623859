package unnamed

/** An animation that moves at an even pace and takes durationMillis. */
class MotionSpec(@JvmField val durationMillis: Int)
