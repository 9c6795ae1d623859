package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.exp

/**
 * A scroll position (x, y) in px. Scrolls run one at a time; priority is the running one's, null
 * when none runs.
 */
class ScrollLogic {
    @JvmField
    var x = 0.0F

    @JvmField
    var y = 0.0F

    @JvmField
    var priority: MutationPriority? = null

    private val mutex = Mutex()

    fun scrollBy(dx: Float, dy: Float) {
        x += dx
        y += dy
    }

    /** Runs block once no other scroll runs. */
    suspend fun <T> scrolling(priority: MutationPriority, block: suspend () -> T): T = mutex.withLock {
        this.priority = priority
        try {
            block()
        } finally {
            this.priority = null
        }
    }

    /** Runs block, a suspend lambda, with this logic as the scope it scrolls. */
    fun scroll(priority: MutationPriority, block: Function2<Any?, Any?, Any?>, completion: Continuation<*>): Any? =
        runSuspending(completion) { scrolling(priority) { (block as suspend (Any?) -> Any?).invoke(this) } }

    /**
     * Flings with velocity (px/s, x in the high 32 bits): every frame moves by the velocity, which
     * decays until it is below 1 px/s. fromWheel is accepted to match the call shape.
     */
    fun fling(velocity: Long, fromWheel: Boolean, completion: Continuation<*>): Any? = runSuspending(completion) {
        scrolling(MutationPriority.UserInput) {
            var vx = Float.fromBits((velocity shr 32).toInt())
            var vy = Float.fromBits(velocity.toInt())
            var last = awaitFrameNanos()
            while (abs(vx) + abs(vy) >= 1.0F) {
                val now = awaitFrameNanos()
                val seconds = (now - last) / 1e9F
                last = now
                scrollBy(vx * seconds, vy * seconds)
                val decay = exp(-4.0F * seconds)
                vx *= decay
                vy *= decay
            }
        }
    }
}
