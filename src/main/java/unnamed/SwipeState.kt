package unnamed

import kotlin.coroutines.Continuation

/** A swiped panel: scroller holds how far it is swiped, container whether it is shown. */
class SwipeState(offset: Float) {
    @JvmField
    val scroller = Scroller(offset)

    @JvmField
    val container = Container()

    class Scroller(@JvmField var offset: Float) {
        /** Moves the offset by delta and gives back the part consumed, all of it. */
        fun scrollBy(delta: Float, completion: Continuation<*>): Any? {
            offset += delta
            return delta
        }
    }

    class Container {
        @JvmField
        val visibility = MutableValue(true)
    }
}
