package unnamed

import android.app.Activity
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The launcher: opens the agent's store, seeds its queue and runs one worker cycle off the main
 * thread.
 */
class MainActivity : Activity() {
    @JvmField
    var cycle: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity keeps the store that a running cycle writes through.
        val store = AgentStateStore.instance ?: AgentStateStore(this).also { AgentStateStore.instance = it }
        store.seedQueue()
        cycle = CoroutineScope(Dispatchers.IO).launch { AgentWorker(Scope(this@MainActivity, "MainActivity")).doWork() }
    }
}
