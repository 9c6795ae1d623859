package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Animates the scroll requests queued in requests on scrollLogic, one at a time. activeJob is the
 * job taking them, null when none runs.
 */
class ScrollAnimator(@JvmField val scrollLogic: ScrollLogic, @JvmField val density: Density) {
    @JvmField
    val requests = Channel<ScrollRequest>(Channel.UNLIMITED)

    @JvmField
    var activeJob: TaskHandle? = null

    companion object {
        /**
         * Scrolls logic by request, every frame by a fifth of the distance left, kept between
         * minPx and maxPx and never past the end, then completes request.done, or fails it with
         * what stopped the scroll. animator is accepted to match the call shape.
         */
        @JvmStatic
        fun animate(
            animator: ScrollAnimator,
            logic: ScrollLogic,
            request: ScrollRequest,
            maxPx: Float,
            minPx: Float,
            completion: Continuation<*>
        ): Any? = runSuspending(completion) {
            runCatching { logic.scrolling(MutationPriority.UserInput) {
                var dx = request.dx
                var dy = request.dy
                while (dx != 0.0F || dy != 0.0F) {
                    awaitFrameNanos()
                    val left = hypot(dx, dy)
                    val share = min(left, max(minPx, min(maxPx, left / 5))) / left
                    logic.scrollBy(dx * share, dy * share)
                    dx -= dx * share
                    dy -= dy * share
                }
            } }.onFailure { request.done.completeExceptionally(it) }.getOrThrow()
            request.done.complete(Unit)
        }
    }
}
