package unnamed

import android.graphics.Rect

/** An area to bring into view, in its host's viewport coordinates. */
class RequestSpec(@JvmField val area: Rect)
