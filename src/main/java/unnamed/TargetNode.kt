package unnamed

/** A node of kind 0x400 that a focus search activates. */
class TargetNode(child: UiNode? = null) : UiNode(0x400, child) {
    @JvmField
    var activated = false

    companion object {
        fun activate(node: TargetNode) {
            node.activated = true
        }
    }
}
