/*
 * Checks suspend calls driven through raw continuations. start hands a coroutine's continuation to
 * a function and stays suspended while that function returns COROUTINE_SUSPENDED; each case then
 * resumes it from outside and checks the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SuspendCallTest {
    /**
     * UNDISPATCHED runs the body at once in the caller, so the call has already suspended or
     * finished by the time start returns.
     */
    private fun CoroutineScope.start(f: (ContinuationBase) -> Any?) = async(start = UNDISPATCHED) {
        suspendCoroutineUninterceptedOrReturn<Any?> { f(ContinuationBase(it)) }
    }

    @Test(timeout = 10000)
    fun functionsResumeFromSavedLabel() = runBlocking {
        var saved: Continuation<Any?>? = null
        val owner = Owner(object : Delegate {
            override fun call(request: Any?, completion: ContinuationHandle): Any? {
                saved = completion
                return COROUTINE_SUSPENDED
            }

            override fun finish(answer: Any?): Any? = "$answer!"
        })
        val call = start { owner.call("q", it) }
        assertFalse(call.isCompleted)
        // Resuming the saved completion with 1 passes 1 on to finish, giving "1!".
        saved!!.resume(1)
        assertEquals("1!", call.await())

        val gate = Gate(GateChannel())
        val run = start { gate.run(true, it) }
        assertFalse(run.isCompleted)
        gate.channel.values.send(2)
        assertEquals(2, run.await())
        assertEquals(1, gate.passed)
        // After passing one value, the gate closes its channel for sending.
        assertTrue(gate.channel.values.isClosedForSend)

        val target = Channel<Any?>()
        val dispatch = start { Dispatch.dispatch(target, 3, it) }
        assertFalse(dispatch.isCompleted)
        // The target channel has no buffer, so dispatch stays suspended until this receive takes
        // 3.
        assertEquals(3, target.receive())
        assertEquals(Unit, dispatch.await())
    }
}
