package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.min

/** A float that is set at once with update or moved to a target over frames with animateTo. */
class AnimatedValue(@JvmField var value: Float) {
    fun update(value: Float) {
        this.value = value
    }

    companion object {
        /**
         * Moves animated's value to target along spec, one step a frame, and calls block, when
         * given, with every new value. defaults is accepted to match the call shape.
         */
        @JvmStatic
        fun animateTo(
            animated: AnimatedValue,
            target: Float,
            spec: MotionSpec,
            block: ((Float) -> Unit)?,
            completion: Continuation<*>,
            defaults: Int
        ): Any? = runSuspending(completion) {
            val from = animated.value
            val start = awaitFrameNanos()
            do {
                val fraction = min(1F, (awaitFrameNanos() - start) / (spec.durationMillis * 1e6F))
                animated.update(from + (target - from) * fraction)
                block?.invoke(animated.value)
            } while (fraction < 1F)
        }
    }
}

/** Waits for the next frame of the context's frame clock and gives back its time in nanoseconds. */
internal suspend fun awaitFrameNanos(): Long =
    suspendCoroutineUninterceptedOrReturn { c -> FrameClocks.of(c.context).awaitFrame({ it }, c) }
