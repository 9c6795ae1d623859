/*
 * Runs one agent cycle against the shared store. It opens the cycle, runs a health probe on the IO
 * dispatcher and records the result. It then picks one pending task and either finishes it or
 * marks it blocked. When no task is pending, it queues a fallback task instead.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EcosystemCycleRunner(
    context: Context,
    private val store: AgentStateStore
) {
    private val probe = HealthProbe(28, 0.toByte())

    suspend fun runCycle(trigger: String) {
        store.beginCycle()
        store.log(LogLevel.Info, "Ciclo iniciado desde $trigger.")
        // The probe block runs on Dispatchers.IO so the caller's thread does not wait on it; its
        // result is cast straight to Boolean.
        val healthy = withContext(Dispatchers.IO, ProbeBlock(probe, null, 2)) as Boolean
        store.update(StatusUpdate(3, healthy))
        if (healthy) {
            store.log(LogLevel.Success, "plataforma.example respondió correctamente.")
        } else {
            store.log(LogLevel.Warning, "plataforma.example no respondió en este ciclo.")
        }

        // Lowest priority first, then the oldest task.
        val next = store.state.value.tasks
            .filter { it.status == AgentTaskStatus.Pending }
            .minWithOrNull(compareBy<AgentTask>({ it.priority }, { it.createdAtEpochMillis }))

        // Only when nothing is pending is a new task added; the cycle then ends without touching
        // existing tasks.
        if (next == null) {
            store.addTask(4, "Esperar nueva señal del ecosistema Nimbus", "Autonomía")
            return
        }

        store.update(TaskUpdate(next.id, 9))
        when {
            // Branch order matters: an unhealthy probe lets a "conexión" title fall to the next
            // branch, and a title containing both words never reaches the "productos" branch.
            next.title.contains("conexión", ignoreCase = true) && healthy -> {
                store.finishTask(next.id, "Tarea completada: conexión con plataforma validada.")
            }

            next.title.contains("conexión", ignoreCase = true) -> {
                store.update(TaskUpdate(next.id, 8))
                store.log(LogLevel.Warning, "Tarea bloqueada: plataforma no disponible.")
            }

            next.title.contains("productos", ignoreCase = true) -> {
                store.finishTask(next.id, "Tarea completada: inventario Nimbus listo para consulta local.")
            }

            else -> store.finishTask(next.id, "Tarea completada: ${next.title}")
        }
    }
}
