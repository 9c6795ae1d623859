package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.min

object RequestRunner {
    /** Queues the scroll that brings spec's area into host's viewport and waits until it is done. */
    @JvmStatic
    fun run(host: RequestHost, spec: RequestSpec, completion: Continuation<*>): Any? = runSuspending(completion) {
        val area = spec.area
        val request = ScrollRequest(distance(area.left, area.right, host.width), distance(area.top, area.bottom, host.height))
        host.animator.requests.send(request)
        request.done.await()
    }

    /** The scroll that brings start..end inside 0..size; start comes first when it does not fit. */
    private fun distance(start: Int, end: Int, size: Int): Float = when {
        start < 0 -> start
        end > size -> min(start, end - size)
        else -> 0
    }.toFloat()
}
