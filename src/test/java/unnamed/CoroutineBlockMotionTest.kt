/*
 * Runs motion, timing and database bodies of CoroutineBlock under Robolectric. Frames grants every
 * awaited frame at once, 16 ms apart. Clock is a dispatcher with virtual time whose queued tasks
 * run only when runTo reaches their time. body invokes a block with one argument, and receiving
 * builds one for builders that hand over their own receiver.
 */
package unnamed

import android.database.sqlite.*
import android.graphics.Rect
import android.os.Looper
import android.view.*
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.*

@RunWith(RobolectricTestRunner::class)
class CoroutineBlockMotionTest {
    val app = RuntimeEnvironment.getApplication()

    suspend fun body(current: Any?, target: Any?, provider: Int, arg: Any? = null) =
        (CoroutineBlock(current, target, null, provider) as suspend (Any?) -> Any?)(arg)

    /** A body that works on the receiver its builder hands over. */
    fun receiving(target: Any?, provider: Int) = CoroutineBlock(null, target, null, provider) as suspend (Any?) -> Unit

    /** Frames at once, 16 ms apart. */
    class Frames : FrameClocks() {
        var count = 0L
        /**
         * Frame times are in nanoseconds: frame n is at n * 16 ms.
         */
        override fun awaitFrame(onFrame: (Long) -> Any?, completion: Continuation<*>) = onFrame(++count * 16_000_000)
    }

    /** Virtual time, run up to a time by runTo. */
    @OptIn(InternalCoroutinesApi::class)
    class Clock : CoroutineDispatcher(), Delay {
        var now = 0L
        val tasks = ArrayList<Pair<Long, Runnable>>()
        /**
         * Dispatched work is queued at the current virtual time and waits for runTo.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) { tasks += now to block }
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            tasks += now + timeMillis to Runnable { continuation.resume(Unit) }
        }
        fun runTo(time: Long) {
            while (true) {
                // Runs the earliest task due by time, moving now to it; tasks queued meanwhile are
                // picked up by the same loop.
                val next = tasks.filter { it.first <= time }.minByOrNull { it.first } ?: return
                tasks.remove(next)
                now = next.first
                next.second.run()
            }
        }
    }

    @Test
    fun popupFollowsAnchor() {
        val windows = app.getSystemService(WindowManager::class.java)!!
        val anchor = View(app).also { windows.addView(it, WindowManager.LayoutParams()) }
        val popup = PopupLayout(app, anchor)
        val params = WindowManager.LayoutParams().apply { y = 77 }
        windows.addView(popup, params)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val job = CoroutineScope(Dispatchers.Unconfined).launch(block = receiving(popup, 4))
        repeat(9) { looper.runOneTask() }
        assertEquals(77, params.y)
        anchor.offsetTopAndBottom(60)
        repeat(9) { looper.runOneTask() }
        // After the anchor moves down 60, provider 4 has moved the popup's y to the anchor's new
        // bottom edge.
        assertEquals(60 + anchor.height, params.y)
        job.cancel()
    }

    @Test
    fun swipeBack() = runBlocking {
        val state = SwipeState(40F)
        var hidden = false
        // Provider 10 scrolls the offset of 40 back to 0 and hides the container before it runs
        // the Runnable.
        body(state, Runnable { hidden = state.container.visibility.value == false }, 10)
        assertEquals(0F, state.scroller.offset)
        assertTrue(hidden)
    }

    @Test
    fun cursorBlinks() {
        val clock = Clock()
        val scope = CoroutineScope(clock)
        val previous = scope.launch { awaitCancellation() }
        val blink = BlinkState(true)
        val job = scope.launch { body(TaskHandle(previous), blink, 14) }
        // Alpha reads 1, then 0 from 500 ms, then 1 again from 1000 ms; provider 14 also cancels
        // the previous handle's job.
        val seen = listOf(0L, 499, 500, 1000, 1500).map { clock.runTo(it); blink.alpha.value }
        assertTrue(previous.isCancelled)
        assertEquals(listOf(1F, 1F, 0F, 1F, 0F), seen)
        job.cancel()
        // Cancellation leaves alpha at 0.
        clock.runTo(1500)
        assertEquals(0F, blink.alpha.value)
        // Without blinking alpha stays 1 until cancelled.
        val steady = BlinkState(false)
        val held = scope.launch { body(null, steady, 14) }
        clock.runTo(9000)
        assertEquals(1F, steady.alpha.value)
        held.cancel()
        clock.runTo(9000)
        assertEquals(0F, steady.alpha.value)
    }

    @Test
    fun animatesToRest() {
        val frames = Frames()
        val value = AnimatedValue(100F)
        runBlocking(frames) { body(AnimationHolder(value), MotionSpec(160), 26) }
        assertEquals(0F, value.value)
        // Provider 26 brings 100 to rest at 0 under MotionSpec(160), using 11 frames of the Frames
        // clock.
        assertEquals(11L, frames.count)
    }

    @Test
    fun scrollsAndFlings() = runBlocking(Frames()) {
        val logic = ScrollLogic()
        // Provider 20 must run this block at user-input priority.
        val block: suspend (Any?) -> Any? = { assertEquals(MutationPriority.UserInput, logic.priority); logic.scrollBy(0F, 5F) }
        body(ScrollOwner(logic), block, 20)
        // Provider 24 flings by the packed velocity; the asserted offsets include the scroll of 5
        // on y made just before.
        body(FlingRequest(0x40000000C0400000L, true), ScrollNode(logic), 24)
        assertEquals(-0.4F, logic.x, 0.05F)
        assertEquals(5.6F, logic.y, 0.05F)
    }

    @Test
    fun requestsScrollIntoView() = runBlocking(Frames()) {
        val logic = ScrollLogic()
        val animator = ScrollAnimator(logic, Density(2F))
        val loop = launch(block = receiving(animator, 18))
        animator.activeJob = TaskHandle(loop)
        // Provider 6 hands the running loop a bring-into-view request for the rect spanning y 150
        // to 170, and the loop scrolls y to 70.
        body(RequestHost(animator, 100, 100), RequestSpec(Rect(0, 150, 10, 170)), 6)
        assertEquals(70F, logic.y, 0.001F)
        loop.cancelAndJoin()
        // Ending the loop clears activeJob.
        assertNull(animator.activeJob)
        // A loop cancelled mid-scroll fails the request it took, on the Choreographer's frames.
        val stopped = launch(Dispatchers.Unconfined + FrameClocks.of(EmptyCoroutineContext), block = receiving(animator, 18))
        // This request waits on the loop that is cancelled next.
        val waiting = async { body(RequestHost(animator, 100, 100), RequestSpec(Rect(0, 150, 10, 170)), 6) }
        yield()
        stopped.cancelAndJoin()
        assertTrue(withTimeout(1000) { waiting.join(); waiting.isCancelled })
    }

    @Test
    fun trackerListener() = runBlocking {
        val controller = ConstraintController(NetworkStateTracker(app), 7)
        // Provider 5 first reports not-met with the controller's reason 7; closing the flow after
        // first removes its tracker listener again.
        assertEquals(ConstraintsNotMet(7), callbackFlow<Any?>(receiving(controller, 5)).first())
        assertTrue(controller.tracker.listeners.isEmpty())
    }

    @Test
    fun timeoutSendsNotMet() {
        val clock = Clock()
        val sent = CoroutineScope(clock).produce<Any?>(capacity = 1) { body(null, this, 19); awaitCancellation() }
        // Provider 19 sends ConstraintsNotMet(7) once 1000 ms of virtual time pass, not before.
        clock.runTo(999)
        assertNull(sent.tryReceive().getOrNull())
        clock.runTo(1000)
        assertEquals(ConstraintsNotMet(7), sent.tryReceive().getOrNull())
    }

    @Test
    fun failedFetchReleases() = SQLiteDatabase.create(null).use { db ->
        var released = 0
        assertThrows(SQLiteException::class.java) {
            // The missing table makes the fetch throw, yet the Releasable still runs exactly once.
            runBlocking { body(WorkQuery(db, "SELECT id FROM nowhere", arrayOf()), Releasable { released++ }, 28) }
        }
        assertEquals(1, released)
    }
}
