package unnamed

/** A node that hands its work to a chain of delegates, linked through their child. */
class DelegatingUiNode(kinds: Int, child: UiNode? = null, @JvmField val firstDelegate: UiNode?) : UiNode(kinds, child)
