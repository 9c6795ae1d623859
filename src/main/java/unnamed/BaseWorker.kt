package unnamed

/**
 * Background work: one ecosystem cycle on the app's agent state store.
 */
abstract class BaseWorker(@JvmField val scope: Scope) {
    suspend fun doWork() {
        val store = AgentStateStore.instance ?: AgentStateStore(scope.context).also { AgentStateStore.instance = it }
        EcosystemCycleRunner(scope.context, store).runCycle(scope.trigger)
    }
}
