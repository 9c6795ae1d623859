package unnamed

/** A fling to run: velocity packs two floats, x in the high 32 bits; reverse flips both. */
class FlingRequest(@JvmField val velocity: Long, @JvmField val reverse: Boolean)
