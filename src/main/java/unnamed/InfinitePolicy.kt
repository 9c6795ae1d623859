package unnamed

import kotlin.coroutines.CoroutineContext

/** Marks a context whose animations run forever, where waiting on frames is not supported. */
class InfinitePolicy : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<InfinitePolicy>
}
