package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend block picked by selector: 2 asks the probe whether the platform is up. completion is
 * accepted to match the call shape and is not kept.
 */
class ProbeBlock(
    @JvmField val probe: HealthProbe,
    completion: Continuation<*>?,
    @JvmField val selector: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (selector) {
        2 -> probe.isHealthy()
        else -> throw IllegalArgumentException("Unknown selector $selector")
    }
}
