package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A scroll by (dx, dy) px to animate; done completes once it has been scrolled. */
class ScrollRequest(@JvmField val dx: Float, @JvmField val dy: Float) {
    @JvmField
    val done = CompletableDeferred<Unit>()
}
