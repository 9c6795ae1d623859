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
        val store = AgentStateStore(this)
        AgentStateStore.instance = store
        store.seedQueue()
        cycle = CoroutineScope(Dispatchers.IO).launch { AgentWorker(Scope(this@MainActivity, "MainActivity")).doWork() }
    }
}
