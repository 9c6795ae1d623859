/*
 * Runs the agent's cycle, store, activity and worker under Robolectric against a platform reached
 * through the platform.url system property. platformUp starts a local HTTP server that replies
 * 200, held back until its latch opens. platformDown names a loopback port that was just bound and
 * released, so nothing listens there. tearDown stops the server, clears the property and sets the
 * shared AgentStateStore.instance back to null, so no store carries over between tests.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class AgentTest {
    private val context = RuntimeEnvironment.getApplication()
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("platform.url")
        AgentStateStore.instance = null
    }

    private fun platformUp(answer: CountDownLatch = CountDownLatch(0)) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Each request waits on answer before replying 200 with no body; the default latch has
            // count 0 and never blocks.
            createContext("/") { answer.await(); it.sendResponseHeaders(200, -1); it.close() }
            start()
        }
        System.setProperty("platform.url", "http://127.0.0.1:${server!!.address.port}/")
    }

    private fun platformDown() {
        // Port 0 lets the system pick a free port, and closing the socket at once leaves that port
        // unused.
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        System.setProperty("platform.url", "http://127.0.0.1:$port/")
    }

    private fun connectionTask(store: AgentStateStore) = store.state.value.tasks.first { it.title.contains("conexión") }

    @Test
    fun cycleWithPlatformUpCompletesTheConnectionTask() {
        platformUp()
        val store = AgentStateStore(context)
        store.seedQueue()
        runBlocking { EcosystemCycleRunner(context, store).runCycle("prueba") }
        val state = store.state.value
        assertEquals(AgentTaskStatus.Done, connectionTask(store).status)
        assertTrue(state.platformHealthy)
        assertEquals(1, state.cycles)
        assertTrue(state.lastCycle > 0)
        // One cycle handles only the connection task, so the two seeded tasks of priority above 1
        // stay pending.
        assertEquals(listOf(AgentTaskStatus.Pending, AgentTaskStatus.Pending), state.tasks.filter { it.priority > 1 }.map { it.status })
        assertEquals("Tarea completada: conexión con plataforma validada.", state.traces.last().message)
        assertEquals(LogLevel.Success, state.traces.last().level)
    }

    @Test
    fun cycleWithPlatformDownBlocksTheConnectionTask() {
        platformDown()
        val store = AgentStateStore(context)
        store.seedQueue()
        runBlocking { EcosystemCycleRunner(context, store).runCycle("prueba") }
        assertEquals(AgentTaskStatus.Blocked, connectionTask(store).status)
        assertEquals(false, store.state.value.platformHealthy)
        assertEquals("Tarea bloqueada: plataforma no disponible.", store.state.value.traces.last().message)
        // The next cycle takes the next task by priority; with none pending, a waiting task of priority 4 is added.
        runBlocking { repeat(3) { EcosystemCycleRunner(context, store).runCycle("prueba") } }
        // The count of 4, three seeded tasks plus one, shows that the waiting task was added only
        // once over those three cycles.
        val waiting = store.state.value.tasks.last()
        assertEquals(4, waiting.priority)
        assertEquals(AgentTaskStatus.Pending, waiting.status)
        assertEquals(4, store.state.value.tasks.size)
    }

    @Test
    fun newStoreReadsBackWhatWasSavedAndCorruptJsonStartsEmpty() {
        val store = AgentStateStore(context)
        store.seedQueue()
        // Seeding again must not add tasks: the five checked below are the three seeded plus the
        // two added.
        store.seedQueue()
        // A blank title and an empty owner come back as the defaults checked below, and priorities
        // 9 and 0 come back as 5 and 1.
        store.addTask(9, "  ", "")
        store.addTask(0, "Otra", "Equipo")
        store.finishTask(store.state.value.tasks[1].id, "hecho")
        val reloaded = AgentStateStore(context).state.value
        assertEquals(5, reloaded.tasks.size)
        assertEquals("Tarea sin título", reloaded.tasks[3].title)
        assertEquals("Wanda", reloaded.tasks[3].owner)
        assertEquals(listOf(5, 1), reloaded.tasks.drop(3).map { it.priority })
        assertEquals(AgentTaskStatus.Done, reloaded.tasks[1].status)
        assertEquals(listOf(LogLevel.Info, LogLevel.Info, LogLevel.Info, LogLevel.Success), reloaded.traces.map { it.level })
        assertEquals("hecho", reloaded.traces.last().message)

        // commit writes synchronously, so the next store reads the unparsable tasks and blank
        // traces and starts with both lists empty.
        context.getSharedPreferences("wanda_agent_state", 0).edit().putString("tasks", "{roto").putString("traces", " ").commit()
        val corrupt = AgentStateStore(context).state.value
        assertEquals(0, corrupt.tasks.size)
        assertEquals(0, corrupt.traces.size)
    }

    @Test
    fun recreatedActivityKeepsTheStoreOfTheRunningCycle() {
        val answer = CountDownLatch(1)
        // The server holds its reply until answer is counted down, so the second activity is set
        // up while the first cycle still waits on it.
        platformUp(answer)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        answer.countDown()
        runBlocking { first.cycle!!.join(); second.cycle!!.join() }
        val state = AgentStateStore.instance!!.state.value
        // Both cycles ran against one shared store instance.
        assertEquals(2, state.cycles)
        // The seed entry, then three of each cycle.
        assertEquals(7, state.traces.size)
    }

    @Test
    fun workerRunsOneCycle() {
        platformDown()
        // The worker's cycle is read back through the shared AgentStateStore.instance.
        runBlocking { AgentWorker(Scope(context, "trabajador")).doWork() }
        val state = AgentStateStore.instance!!.state.value
        assertEquals(1, state.cycles)
        assertEquals("Ciclo iniciado desde trabajador.", state.traces.first().message)
        // An empty queue gets the waiting task.
        assertEquals(listOf(4), state.tasks.map { it.priority })
    }
}
