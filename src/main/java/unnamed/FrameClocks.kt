package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A frame clock: the one in the coroutine context, or else Android's Choreographer.
 */
abstract class FrameClocks : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    /** Calls onFrame with the next frame's time in nanoseconds and gives back its result. */
    abstract fun awaitFrame(onFrame: (Long) -> Any?, completion: Continuation<*>): Any?

    companion object Key : CoroutineContext.Key<FrameClocks> {
        @JvmStatic
        fun of(context: CoroutineContext): FrameClocks = context[Key] ?: ChoreographerClock
    }

    private object ChoreographerClock : FrameClocks() {
        override fun awaitFrame(onFrame: (Long) -> Any?, completion: Continuation<*>): Any? = runSuspending(completion) {
            suspendCancellableCoroutine { continuation ->
                val handler = Handler(Looper.getMainLooper())
                val callback = Choreographer.FrameCallback { nanos -> continuation.resumeWith(runCatching { onFrame(nanos) }) }
                handler.post { Choreographer.getInstance().postFrameCallback(callback) }
                continuation.invokeOnCancellation { handler.post { Choreographer.getInstance().removeFrameCallback(callback) } }
            }
        }
    }
}
