package unnamed

/**
 * A node in a chain (child is the next node in it); the chain's child nodes hang on its last
 * node. kinds is a bit set; aggregateKinds joins the kinds of this node and the rest of its chain.
 */
open class UiNode(@JvmField val kinds: Int, @JvmField val child: UiNode? = null) {
    @JvmField
    val children = ArrayList<UiNode>()

    @JvmField
    var isAttached = true

    val aggregateKinds: Int
        get() = kinds or (child?.aggregateKinds ?: 0)
}
