/*
 * Checks a vertical-axis fling animator. needsSnap turns an event's scroll delta and its history
 * into queued ScrollDelta values, and flingCoroutine drains that queue, moves the environment
 * offset by the total and reports a velocity through onFling.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FlingAnimatorTest {
    private fun xy(x: Float, y: Float) = Packing.packFloats(x, y)
    /**
     * Reads the low 32 bits of a packed value as a float, which the assertions use as the vertical
     * component.
     */
    private fun y(v: Long) = Float.fromBits(v.toInt())
    private fun event(delta: Long, classification: Int = 0, vararg history: PointerChange.Historical) =
        PointerEventData(listOf(PointerChange(1, 0, 30, scrollDelta = delta, historical = history.toList())), classification = classification)
    /**
     * Returns only what is already queued, stopping at the first empty non-suspending receive.
     */
    private fun drain(a: FlingAnimator) = generateSequence { a.deltas.channel.tryReceive().getOrNull() as ScrollDelta? }.toList()

    @Test
    fun queuesNegatedDeltasInOrderAndDropsStillOnes() {
        val a = FlingAnimator(ScrollAxis(true), ScrollSettings(), ScrollEnvironment())
        assertTrue(a.needsSnap(event(xy(0f, 3f), 0, PointerChange.Historical(xy(0f, 1f), 10),
            PointerChange.Historical(xy(5f, 0f), 20))))
        val queued = drain(a)
        // The (5, 0) history entry has no vertical part, so it is dropped; the other entries come
        // out negated and oldest first.
        assertEquals(listOf(-1f, -3f), queued.map { y(it.value) })
        assertEquals(listOf(10L, 30L), queued.map { it.timeMillis })
        assertFalse(a.needsSnap(event(xy(5f, 0f))))
        assertTrue(drain(a).isEmpty())
        assertTrue(a.needsSnap(event(xy(5f, 0f), 12)))
        assertTrue(drain(a).single().immediate)
        assertTrue(FlingAnimator(ScrollAxis(true), ScrollSettings(true), ScrollEnvironment()).needsSnap(event(0L)))
    }

    @Test
    fun flingScrollsByMergedTotalThenReportsVelocity() = runBlocking {
        var velocity: VelocityValue? = null
        val env = ScrollEnvironment()
        val a = FlingAnimator(ScrollAxis(true), ScrollSettings(onFling = { velocity = it }), env)
        a.needsSnap(event(xy(0f, 4f), 0, PointerChange.Historical(xy(0f, 2f), 20)))
        FlingAnimator.flingCoroutine(a, a.scrolling, ScrollDelta(xy(0f, -2f), 10, false))
        // -8 is the starting -2 plus the queued -2 and -4.
        assertEquals(-8f, env.offset, 0f)
        // -300 matches the -6 queued after the starting delta, spread over the 20 ms from 10 to 30
        // and expressed per second; 200 below matches 2 over 10 ms in the same way.
        assertEquals(-300f, y(velocity!!.value), 0.01f)
        assertTrue(drain(a).isEmpty())
        // A later burst on the same animator flings at its own velocity only.
        a.deltas.trySend(ScrollDelta(xy(0f, 2f), 10010, false))
        FlingAnimator.flingCoroutine(a, a.scrolling, ScrollDelta(xy(0f, 2f), 10000, false))
        // The second burst adds 2 + 2 to the earlier -8.
        assertEquals(-4f, env.offset, 0f)
        assertEquals(200f, y(velocity!!.value), 0.01f)
    }
}
