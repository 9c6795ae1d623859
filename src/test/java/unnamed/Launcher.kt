package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app on Robolectric, the host here: creates MainActivity, waits for its cycle and
 * prints the stored tasks and log. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.cycle!!.join() }
        val state = AgentStateStore.instance!!.state.value
        state.tasks.forEach { println("[${it.status}] P${it.priority} ${it.title} (${it.owner})") }
        state.traces.forEach { println("${it.level}: ${it.message}") }
    }
}
