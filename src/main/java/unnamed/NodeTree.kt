package unnamed

object NodeTree {
    /**
     * Pushes the children of node's chain, held by its last node, last first, so that the first
     * child is popped first.
     */
    fun addChildren(stack: ObjectVector<UiNode>, node: UiNode) {
        var last = node
        while (true) last = last.child ?: break
        for (index in last.children.indices.reversed()) {
            stack.add(last.children[index])
        }
    }

    /** Removes and returns the last element, or null when the vector is missing or empty. */
    fun <T> popOrNull(stack: ObjectVector<T>?): T? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
