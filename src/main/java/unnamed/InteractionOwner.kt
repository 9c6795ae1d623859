package unnamed

/**
 * A component that reacts to the interactions of its source.
 */
interface InteractionOwner {
    val interactionSource: InteractionSource

    /** Handles one interaction; scope is the coroutine scope that collects them. */
    fun onInteraction(interaction: Any?, scope: Any?)
}
