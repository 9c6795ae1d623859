/*
 * Checks pointer gesture blocks fed through a PointerHost event channel. A selection block counts
 * clicks and routes touch and mouse downs to different callbacks, a press block waits for movement
 * past touch slop before activating the first target in a node subtree, and a launched loop runs a
 * block once per gesture. send queues a single-change event and returns the change, so the caller
 * can consume it or check whether it was consumed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointerGestureTest {
    private val host = PointerHost(IntMath.pack(100, 100))
    private val scope = PointerScope(host)
    private val config = ViewConfig()

    private fun send(x: Float, time: Long, type: Int = 1, pressed: Boolean = true, buttons: Int = 0, eventType: Int = 0): PointerChange {
        val change = PointerChange(1, OffsetMath.of(x, 10f), time, type, pressed)
        host.events.trySend(PointerEventData(listOf(change), buttons, eventType))
        return change
    }

    private val seen = ArrayList<String>()
    private val touch = object : TouchSelectionObserver {
        override fun onFirstPress(down: PointerChange) { seen += "first" }
        override fun onSubsequentPress(down: PointerChange, clicks: Int) { seen += "press$clicks" }
    }

    @Test
    fun selectionCountsClicksAndRoutesDowns() = runBlocking {
        val block = PointerGestureBlock(ClickCounter(config), { _, clicks -> seen += "mouse$clicks" }, touch)
        // The fourth down comes a full double-tap timeout after the third, which counts as a new
        // first press.
        val late = 20 + config.doubleTapTimeoutMillis()
        // Double click, then far, then late.
        for ((x, time) in listOf(10f to 0L, 12f to 10L, 90f to 20L, 90f to late)) {
            send(x, time)
            block(scope)
        }
        // A mouse down with a button, one millisecond after the last touch down at the same place,
        // counts as the second click and goes to the mouse callback.
        send(90f, late + 1, type = 2, buttons = 1)
        block(scope)
        // A mouse down with a consumed change, or without a button, is ignored.
        send(90f, 5000, type = 2, buttons = 1).consume()
        block(scope)
        send(90f, 5001, type = 2)
        block(scope)
        assertEquals(listOf("first", "press2", "first", "first", "mouse2"), seen)
    }

    private var ran = 0
    private val target = TargetNode()
    private val later = TargetNode()

    private fun pressBlock(self: UiNode = UiNode(0), last: UiNode = self): PointerGestureBlock {
        val inner = UiNode(0, DelegatingUiNode(0x400, firstDelegate = target))
        // last gets two children: a plain node wrapping a delegating node whose first delegate is
        // target, then later, so target is met first in the subtree.
        last.children += listOf(UiNode(0).apply { children += inner }, later)
        return PointerGestureBlock(PressNode(self, false, Runnable { ran++ }))
    }

    @Test
    fun pressPastSlopActivatesFirstTargetInSubtree() = runBlocking {
        val slop = config.touchSlop()
        send(10f, 0, type = 3)
        // Moving exactly the slop is not enough and leaves the change unconsumed; only moves
        // beyond it are consumed.
        val exact = send(10f + slop, 1, type = 3)
        val moved = send(11f + slop, 2, type = 3)
        val held = send(50f, 3, type = 3)
        send(50f, 4, type = 3, pressed = false)
        pressBlock()(scope)
        assertTrue(target.activated && moved.isConsumed() && held.isConsumed())
        assertFalse(later.activated || exact.isConsumed())
        assertEquals(1, ran)
        // The block reads through the release and leaves nothing queued.
        assertTrue(host.events.isEmpty)
        // A chain's children hang on its last node.
        target.activated = false
        val last = UiNode(0)
        send(10f, 0, type = 3)
        send(50f, 1, type = 3)
        send(50f, 2, type = 3, pressed = false)
        // self chains through two nodes to last, and the target is still found under last.
        pressBlock(UiNode(0, UiNode(0, last)), last)(scope)
        assertTrue(target.activated)
    }

    @Test
    fun pressGivesUpOnReleaseTimeoutOrTypeTwo() = runBlocking {
        val block = pressBlock()
        val far = 50f
        // A type 4 down released at 50, a type 3 move arriving at the long-press timeout, and an
        // event of type 2 each end the press without activating anything.
        send(10f, 0, type = 4)
        send(far, 1, type = 4, pressed = false)
        block(scope)
        send(10f, 0, type = 3)
        send(far, config.longPressTimeoutMillis(), type = 3)
        block(scope)
        send(10f, 0, type = 3)
        send(far, 1, type = 3, eventType = 2)
        block(scope)
        // A touch down returns at once.
        send(10f, 0)
        block(scope)
        assertTrue(host.events.isEmpty)
        assertFalse(target.activated)
        assertEquals(0, ran)
    }

    /** Runs block through the gesture loop, body 16, handling each event as it is sent. */
    private fun loop(block: suspend (PointerScope) -> Unit) = CoroutineScope(Dispatchers.Unconfined).launch(
        block = CoroutineBlock(host, ScopedBlock(scope, Dispatchers.Unconfined, block, null, 7), null, 16) as suspend (Any?) -> Unit
    )

    @Test
    fun loopRunsBlockOncePerGesture() {
        // A held move after the down is no second press.
        val selection = loop(PointerGestureBlock(ClickCounter(config), { _, _ -> }, touch))
        send(10f, 0)
        send(11f, 16)
        send(11f, 32, pressed = false)
        selection.cancel()
        assertEquals(listOf("first"), seen)
        // A drag after the long-press timeout, while still held, starts no new press.
        val press = loop(pressBlock())
        val timeout = config.longPressTimeoutMillis()
        for ((x, time) in listOf(10f to 0L, 10f to timeout, 40f to timeout + 10, 70f to timeout + 20)) send(x, time, type = 3)
        press.cancel()
        assertFalse(target.activated)
        // Gestures queued before the loop runs are each read whole, none dropped.
        val gestures = ArrayList<List<Long>>()
        // Two gestures are queued before the loop starts: downs at 1 and 2 released at 3, then a
        // down at 4 released at 5.
        for ((time, pressed) in listOf(1L to true, 2L to true, 3L to false, 4L to true, 5L to false)) send(10f, time, pressed = pressed)
        loop {
            val taken = ArrayList<Long>()
            // Reads one gesture: every event up to and including the first release.
            do {
                val change = it.awaitEvent(EventPass.Main).changes[0]
                taken += change.uptimeMillis
            } while (change.pressed)
            gestures += taken
        }.cancel()
        assertEquals(listOf(listOf(1L, 2L, 3L), listOf(4L, 5L)), gestures)
    }

    @Test
    fun detachedNodeThrows() {
        val self = UiNode(0).apply { isAttached = false }
        send(10f, 0, type = 3)
        send(50f, 1, type = 3)
        // The same 40-unit move that activates the target above throws here, because self is not
        // attached.
        assertThrows(IllegalStateException::class.java) { runBlocking { pressBlock(self)(scope) } }
    }
}
