/*
 * Runs CoroutineBlock bodies by provider number through b, which casts a block built from current,
 * target and provider to a suspend lambda. The tests cover interaction events, flow and channel
 * collection, blocks wrapping other blocks, jobs around await and join, and listener registration.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.*
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation

@RunWith(RobolectricTestRunner::class)
class CoroutineBlockEventsTest {
    private fun <T> b(current: Any?, target: Any?, provider: Int) =
        CoroutineBlock(current, target, null, provider) as suspend (Any?) -> T

    @Test
    fun interactionEvents() = runBlocking {
        val source = InteractionSource()
        val pressed = ArrayList<Any?>()
        val state = ValueHolder()
        val seen = ArrayList<Any?>()
        val owner = object : InteractionOwner {
            override val interactionSource = source
            override fun onInteraction(interaction: Any?, scope: Any?) {
                seen += interaction
                assertTrue(scope is CoroutineScope)
            }
        }
        // These are started undispatched so each collector listens before the first emission:
        // provider 7 keeps presses still open, 15 tracks whether any is open, and 23 forwards
        // every interaction to owner with its scope.
        val jobs = listOf(b<Unit>(source, pressed, 7), b(source, state, 15), b(null, owner, 23))
            .map { launch(start = UNDISPATCHED, block = it) }
        val first = StartEvent()
        val second = StartEvent()
        val end = EndEvent(first)
        for (event in listOf(first, second, end)) {
            // Provider 1 emits the end event into source and 0 emits a start event; yield lets the
            // collectors run before the next one.
            coroutineScope(b<Unit>(source, event, if (event is EndEvent) 1 else 0))
            yield()
        }
        assertEquals(listOf(second), pressed)
        assertEquals(true, state.value)
        assertEquals(listOf(first, second, end), seen)
        coroutineScope(b<Unit>(source, EndEvent(second), 1))
        yield()
        assertEquals(listOf<Any?>(), pressed)
        assertEquals(false, state.value)
        jobs.forEach { it.cancel() }
    }

    @Test
    fun flowCollection() = runBlocking {
        val state = MutableStateFlow<Any?>(5)
        val cell = ValueHolder()
        val clock = object : FrameClocks() {
            // Fails if a frame is awaited once cell holds a value, so frames may only be awaited
            // before collecting; the callback runs at once with time 16.
            override fun awaitFrame(onFrame: (Long) -> Any?, completion: Continuation<*>): Any? {
                assertNull(cell.value)
                return onFrame(16L)
            }
        }
        // UNDISPATCHED lets provider 2 copy the flow's current value into cell before launch
        // returns.
        val job = launch(clock, UNDISPATCHED, b(FlowOwner(EventFlow(state)), cell, 2))
        assertEquals(5, cell.value)
        state.value = 6
        yield()
        assertEquals(6, cell.value)
        job.cancel()
        cell.value = null
        assertEquals(Unit, async(clock, block = b<Any?>(FlowOwner(null), cell, 2)).await())
        assertNull(cell.value)

        val got = ArrayList<Any?>()
        // After handing both values on, the body ends in an IllegalStateException, which
        // runCatching keeps.
        val failure = runCatching { coroutineScope(b<Unit>(DataFlow(flowOf(1, 2)), UnaryAction { got.add(it) }, 17)) }
        assertEquals(listOf(1, 2), got)
        assertTrue(failure.exceptionOrNull() is IllegalStateException)
        assertEquals(listOf(1, 2), channelFlow<Any?> { launch(block = b<Unit>(DataFlow(flowOf(1, 2)), this, 25)) }.toList())
        assertEquals(listOf(3, 4), flow { b<Unit>(null, SourceFlow(flowOf(3, 4)), 9)(Collector(this)) }.toList())
        // Providers 29 and 40 emit their argument, here the provider number itself, into the
        // collector.
        assertEquals(listOf(29, 40), listOf(29, 40).map { p -> flow { b<Unit>(null, Collector(this), p)(p) }.single() })
    }

    @Test
    fun channelProduction() = runBlocking {
        val source = produce { send("a"); send("b"); send("c") }
        // Provider 8 re-sends the channel's elements, in order, from a new producer.
        assertEquals(listOf("a", "b", "c"), produce<Any?>(block = b<Unit>(null, ChannelSource(source), 8)).toList())
    }

    @Test
    fun blocksAndScopes() = runBlocking {
        val block: suspend (Any?) -> Any? = { yield(); "$it!" }
        // Provider 11 runs the block in current with target as its argument; 12 takes that
        // argument from a ValueBox.
        assertEquals("x!", b<Any?>(block, "x", 11)(null))
        assertEquals("y!", b<Any?>(block, ValueBox().apply { value = "y" }, 12)(null))
        val classifier = TextClassifier.NO_OP
        val same: suspend (Any?) -> Any? = { yield(); it }
        assertSame(classifier, b<Any?>(classifier, same, 22)(null))
        val never: suspend (Any?) -> Any? = { fail() }
        assertNull(b<Any?>(null, never, 22)(null))
        var ran: Any? = null
        // Provider 13 runs the action with current on a Dispatchers.Default thread and returns
        // Unit.
        assertEquals(Unit, b<Any?>(42, UnaryAction { ran = it to Thread.currentThread().name }, 13)(null))
        assertEquals(42, (ran as Pair<*, *>).first)
        assertTrue((ran as Pair<*, String>).second.startsWith("DefaultDispatcher"))
    }

    @Test
    fun jobsAroundAwaitAndJoin() = runBlocking {
        for (cancel in listOf(false, true)) {
            val value = CompletableDeferred<Any?>()
            val body = async { coroutineScope(b<Any?>(null, Awaiter(value), 21)) }
            yield()
            // The body's child scope holds one job beside the await, and it ends cancelled whether
            // the value arrives or the body is cancelled.
            val beside = body.children.single().children.single()
            assertTrue(beside.isActive)
            if (cancel) body.cancel() else value.complete("hecho")
            assertEquals(if (cancel) null else "hecho", runCatching { body.await() }.getOrNull())
            assertTrue(beside.isCancelled)
            beside.join()
        }

        val gate = CompletableDeferred<Unit>()
        val job = launch { gate.await() }
        val work = PendingWork()
        // Provider 27 completes work's done only after the handle's job ends, and here that job is
        // held open by gate.
        val body = launch(block = b(TaskHandle(job), work, 27))
        yield()
        assertFalse(work.done.isCompleted)
        gate.complete(Unit)
        body.join()
        assertTrue(work.done.isCompleted)
    }

    @Test
    fun listenerRegistration() = runBlocking {
        val events = ArrayList<String>()
        val source = object : ListenerBinding.Source {
            override fun start() { events += "start" }
            override fun stop() { events += "stop" }
        }
        val registry = ListenerBinding.Registry(source)
        // Provider 3 starts the source and stores its registration at once; cancelling stops the
        // source and clears the registration.
        val job = launch(start = UNDISPATCHED, block = b(null, ListenerBinding(registry), 3))
        assertEquals(listOf("start"), events)
        assertSame(source, registry.registration.get()!!.source)
        job.cancelAndJoin()
        assertEquals(listOf("start", "stop"), events)
        assertNull(registry.registration.get())
    }
}
