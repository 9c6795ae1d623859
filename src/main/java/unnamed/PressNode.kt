package unnamed

/** The node a press gesture serves: where the focus search starts, whether to skip it, the action. */
class PressNode(@JvmField val selfNode: UiNode, @JvmField val skipFocus: Boolean, @JvmField val action: Runnable)
