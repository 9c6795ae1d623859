package unnamed

import kotlinx.coroutines.channels.ProducerScope

/**
 * The producing side of a channel flow that the bodies send into, as the builder hands it over.
 */
typealias Producer = ProducerScope<Any?>
