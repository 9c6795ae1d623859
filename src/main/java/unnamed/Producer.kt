package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * The producing side of a channel flow that the bodies send into.
 */
class Producer(scope: ProducerScope<Any?>) : ProducerScope<Any?> by scope
