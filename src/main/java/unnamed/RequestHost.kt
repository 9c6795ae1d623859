package unnamed

/** A viewport of width by height px whose animator scrolls requested areas into view. */
class RequestHost(@JvmField val animator: ScrollAnimator, @JvmField val width: Int, @JvmField val height: Int)
