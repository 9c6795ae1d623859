/*
 * One pointer-input block serves two gestures, and the constructor used picks between them. The
 * selection path keeps a click count and the last down on the shared ClickCounter, so each
 * invocation compares against the previous press. That count then drives either the
 * mouse-selection helper or a touch first or subsequent press. The press path waits for a down
 * from pointer types 3 or 4 and then waits for movement past the touch slop. It tries to activate
 * the first TargetNode found from the press node, runs the node's action and consumes that pointer
 * until release.
 */
package unnamed

/**
 * Pointer input block shared by two gestures: a selection gesture that counts
 * consecutive clicks, and a press gesture that activates the first matching
 * target node once the pointer has moved past the touch slop.
 */
class PointerGestureBlock : suspend (PointerScope) -> Unit {
    /**
     * The mode is fixed by the constructor, and only the fields for that mode are non-null, which
     * the later !! reads rely on.
     */
    private val mode: Int
    private val clickCounter: ClickCounter?
    private val mouseObserver: MouseSelectionObserver?
    private val touchObserver: TouchSelectionObserver?
    private val pressNode: PressNode?

    constructor(
        clickCounter: ClickCounter,
        mouseObserver: MouseSelectionObserver,
        touchObserver: TouchSelectionObserver
    ) {
        mode = 0
        this.clickCounter = clickCounter
        this.mouseObserver = mouseObserver
        this.touchObserver = touchObserver
        pressNode = null
    }

    constructor(pressNode: PressNode) {
        mode = 1
        clickCounter = null
        mouseObserver = null
        touchObserver = null
        this.pressNode = pressNode
    }

    override suspend fun invoke(scope: PointerScope) {
        when (mode) {
            0 -> selectionGesture(scope)
            else -> pressGesture(scope)
        }
    }

    private suspend fun selectionGesture(scope: PointerScope) {
        val counter = clickCounter!!
        val down = GestureSupport.awaitDown(scope)
        val viewConfig = counter.viewConfig
        val previous = counter.lastDown
        val current = down.changes[0]
        // A press close in time and space to the previous one continues the click sequence.
        if (previous != null && current.uptimeMillis - previous.uptimeMillis < viewConfig.doubleTapTimeoutMillis()) {
            // The slop comes from the previous press's pointer type. Example: clicks at 1, a
            // second down inside the timeout and inside the slop gives 2, and one outside the slop
            // resets to 1.
            val slop = SlopCalculator.forPointerType(viewConfig, previous.pointerType)
            if (OffsetMath.distance(OffsetMath.subtract(previous.position, current.position)) < slop) {
                counter.clicks++
            } else {
                counter.clicks = 1
            }
        } else {
            counter.clicks = 1
        }
        // Stored so the next invocation can measure time and distance from this press.
        counter.lastDown = current
        val precise = PointerEvents.isPrecise(down)
        // The mouse path needs a precise pointer, a set bit in the 0x21 button mask and no
        // consumed change. A precise down failing this falls through and is ignored, since the
        // touch path below needs a non-precise pointer.
        if (precise && (down.buttons and 0x21) != 0) {
            var allUnconsumed = true
            for (index in 0 until down.changes.size) {
                if (down.changes[index].isConsumed()) {
                    allUnconsumed = false
                    break
                }
            }
            if (allUnconsumed) {
                GestureSupport.mouseSelection(scope, mouseObserver!!, counter, down)
                return
            }
        }
        if (!precise) {
            val clicks = counter.clicks
            // A first click starts a fresh touch selection; later clicks pass the running count
            // along.
            if (clicks == 1) {
                GestureSupport.firstPress(scope, touchObserver!!, down)
            } else {
                GestureSupport.subsequentPress(scope, touchObserver!!, down, clicks)
            }
        }
    }

    private suspend fun pressGesture(scope: PointerScope) {
        val node = pressNode!!
        val down = FirstDownAwaiter.await(scope, true, EventPass.Initial)
        val type = down.pointerType
        val position = down.position
        // Other pointer types return at once without consuming anything.
        if (type != 3 && type != 4) {
            return
        }
        // The position packs x and y as float bits in the high and low 32 bits. The host size
        // packs width and height as ints. With a width of 100, x = 99.5 is inside and x = 100 is
        // outside.
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        val inBounds = x >= 0f && x < (scope.host.size shr 32).toInt() &&
            y >= 0f && y < (0xffffffffL and scope.host.size).toInt()
        // The Main pass is used only when focus is not skipped and the down landed outside the
        // host bounds; otherwise the Initial pass is used.
        val pass = if (!node.skipFocus && !inBounds) EventPass.Main else EventPass.Initial

        // Wait until the pointer moves past the touch slop, giving up on timeout or release.
        var event = scope.awaitEvent(pass)
        var moved: PointerChange?
        while (true) {
            moved = event.changes.firstOrNull {
                !it.isConsumed() && GestureSupport.sameId(it.id, down.id) && it.pressed
            }
            // Waiting stops with no movement when the pointer is gone, consumed or released, when
            // the long-press timeout is reached, or on event type 2.
            if (moved == null ||
                moved.uptimeMillis - down.uptimeMillis >= scope.viewConfig().longPressTimeoutMillis() ||
                event.type == 2
            ) {
                moved = null
                break
            }
            // Only a distance strictly greater than the slop counts as movement and keeps the
            // change.
            if (OffsetMath.distance(OffsetMath.subtract(moved.position, down.position)) > scope.viewConfig().touchSlop()) {
                break
            }
            event = scope.awaitEvent(pass)
        }
        // Without movement the action never runs.
        if (moved == null) {
            return
        }

        if (!node.skipFocus) {
            // Search the node itself and its delegates (kind 0x400) before its children.
            var current: UiNode? = node.selfNode
            // The stack holds sibling delegates deferred when one node has several delegates with
            // bit 0x400.
            var stack: ObjectVector<UiNode>? = null
            while (true) {
                // Once the press node and its delegates hold no TargetNode, the search moves on to
                // its descendants.
                if (current == null) {
                    if (!node.selfNode.isAttached) {
                        Checks.illegalState("visitChildren called on an unattached node")
                    }
                    // The queue is used as a stack, since the last element is always removed, so
                    // the walk is depth-first.
                    val queue = ObjectVector(arrayOfNulls<UiNode>(16))
                    val self = node.selfNode
                    val child = self.child
                    if (child == null) {
                        NodeTree.addChildren(queue, self)
                    } else {
                        queue.add(child)
                    }
                    search@ while (true) {
                        var index = queue.size
                        if (index == 0) {
                            break
                        }
                        index--
                        val removed = queue.removeAt(index)
                        // Nodes whose aggregate kinds lack bit 0x400 are not examined; only their
                        // children are pushed.
                        if ((removed.aggregateKinds and 0x400) == 0) {
                            NodeTree.addChildren(queue, removed)
                            continue
                        }
                        var candidate: UiNode? = removed
                        while (true) {
                            if (candidate == null) {
                                continue@search
                            }
                            if ((candidate.kinds and 0x400) != 0) {
                                var pending: ObjectVector<UiNode>? = null
                                var target: UiNode? = candidate
                                while (target != null) {
                                    if (target is TargetNode) {
                                        TargetNode.activate(target)
                                        // Labeled break ends the whole search after the first
                                        // activation, so at most one target is activated.
                                        break@search
                                    }
                                    if ((target.kinds and 0x400) != 0 && target is DelegatingUiNode) {
                                        var delegate = target.firstDelegate
                                        // The first matching delegate becomes the next target. A
                                        // second match moves that target and every further match
                                        // onto the pending stack. Example: matches A and B give
                                        // pending [A, B], and B is popped first.
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kinds and 0x400) != 0) {
                                                count++
                                                if (count == 1) {
                                                    target = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = ObjectVector(arrayOfNulls<UiNode>(16))
                                                    }
                                                    if (target != null) {
                                                        pending.add(target)
                                                        target = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // With exactly one match, the search follows it directly
                                        // without using the stack.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Popping returns null once the stack is empty, which ends
                                    // this candidate's delegate walk.
                                    target = NodeTree.popOrNull(pending)
                                }
                                continue@search
                            }
                            candidate = candidate.child
                        }
                    }
                    break
                }
                if (current is TargetNode) {
                    TargetNode.activate(current)
                    break
                }
                // Same delegate expansion as in the descendant search, applied to the press node
                // itself.
                if ((current.kinds and 0x400) != 0 && current is DelegatingUiNode) {
                    var delegate = current.firstDelegate
                    var count = 0
                    while (delegate != null) {
                        if ((delegate.kinds and 0x400) != 0) {
                            count++
                            if (count == 1) {
                                current = delegate
                            } else {
                                if (stack == null) {
                                    stack = ObjectVector(arrayOfNulls<UiNode>(16))
                                }
                                if (current != null) {
                                    stack.add(current)
                                    current = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (count == 1) {
                        continue
                    }
                }
                // An empty stack yields null, which sends the loop into the descendant search
                // above.
                current = NodeTree.popOrNull(stack)
            }
        }

        // The action runs after movement whether or not a target was found or focus was skipped.
        node.action.run()
        moved.consume()
        // Keep consuming the same pointer until it is released.
        while (true) {
            // Consumption stops at the first event lacking an unconsumed, pressed change with the
            // down's id.
            val next = scope.awaitEvent(EventPass.Initial)
            val change = next.changes.firstOrNull {
                !it.isConsumed() && GestureSupport.sameId(it.id, down.id) && it.pressed
            } ?: break
            change.consume()
        }
    }
}
