package unnamed

/**
 * Queues scroll deltas taken from pointer events, scrolls by them and then
 * flings with the velocity tracked from those deltas.
 */
class FlingAnimator(
    scrolling: ScrollAxis,
    settings: ScrollSettings,
    environment: ScrollEnvironment
) : ScrollHandlerBase(scrolling, settings, environment) {
    @JvmField
    var pendingTarget: RunningTask? = null

    @JvmField
    val deltas: EventQueue = EventQueues.create(Int.MAX_VALUE, 6, null)

    /**
     * Queues the historical and current scroll deltas of the event's change and
     * reports whether any of them was accepted.
     */
    fun needsSnap(event: PointerEventData): Boolean {
        val change = ListUtils.firstOrNull(event.changes)
        var accepted: Boolean
        if (change != null) {
            val history = change.historical ?: emptyList()
            accepted = false
            for (index in 0 until history.size) {
                val point = history[index]
                // Flipping both sign bits negates the two packed float components.
                val value = point.delta xor -0x7fffffff80000000L
                // Deltas that adjust to zero on this axis are never queued.
                if (scrolling.adjust(scrolling.project(value)) != 0f) {
                    // Every send is attempted, and accepted stays true once any send succeeds.
                    accepted = deltas.trySend(ScrollDelta(value, point.uptimeMillis, false)) !is SendFailed || accepted
                }
            }
            // The current delta is negated the same way: 0x3F800000_BF800000 (1.0, -1.0) becomes
            // 0xBF800000_3F800000 (-1.0, 1.0).
            val value = change.scrollDelta xor -0x7fffffff80000000L
            val immediate = event.classification == 12
            // An immediate event is queued even when its adjusted delta is zero.
            if (scrolling.adjust(scrolling.project(value)) != 0f || immediate) {
                accepted = deltas.trySend(ScrollDelta(value, change.uptimeMillis, immediate)) !is SendFailed || accepted
            }
        } else {
            accepted = false
        }
        // alwaysConsume makes this true even when nothing was queued or the change is null.
        return accepted || alwaysConsume
    }

    companion object {
        /**
         * Records the delta, merges any queued deltas into it, scrolls by the total
         * and then flings with the tracked velocity.
         */
        @JvmStatic
        suspend fun flingCoroutine(animator: FlingAnimator, scrolling: ScrollAxis, delta: ScrollDelta) {
            val tracker = animator.velocityTracker
            val total = ValueHolder()
            total.value = delta
            val time = delta.timeMillis
            val value = delta.value
            tracker.xTracker.addPoint(Float.fromBits((value shr 32).toInt()), time)
            tracker.yTracker.addPoint(Float.fromBits((value and 0xffffffffL).toInt()), time)
            // Everything queued since this delta is drained here and added to the tracker as one
            // merged sample.
            val queued = mergeLatestOffset(animator.deltas)
            if (queued != null) {
                val queuedTime = queued.timeMillis
                val queuedValue = queued.value
                tracker.xTracker.addPoint(Float.fromBits((queuedValue shr 32).toInt()), queuedTime)
                tracker.yTracker.addPoint(Float.fromBits((queuedValue and 0xffffffffL).toInt()), queuedTime)
                total.value = (total.value as ScrollDelta).merge(queued)
            }
            // The scroll finishes before the velocity is read, so the fling starts after the
            // merged delta is applied.
            animator.runScroll(ScrollBlock(animator, scrolling, total, null, 6))
            val onFling = animator.onFling
            val velocity = Packing.packFloats(
                tracker.xTracker.velocity(Float.MAX_VALUE),
                tracker.yTracker.velocity(Float.MAX_VALUE)
            )
            onFling(VelocityValue(velocity))
        }

        /**
         * Drains the queue and merges everything in it into one delta, or returns
         * null when nothing was queued.
         */
        @JvmStatic
        fun mergeLatestOffset(queue: EventQueue): ScrollDelta? {
            val source = QueueSource(queue, 1)
            var merged: ScrollDelta? = null
            val iterator = IteratorBuilder.build(DrainBlock(source, null, 2))
            while (iterator.hasNext()) {
                // Deltas are merged in queue order, as ((a merge b) merge c).
                var next = iterator.next() as ScrollDelta
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
