package unnamed

import android.view.ViewConfiguration

/**
 * The timeouts and touch slop that gestures use, read from Android's ViewConfiguration: the given
 * instance's scaled slop, or the default slop when there is none.
 */
class ViewConfig(private val configuration: ViewConfiguration? = null) {
    fun doubleTapTimeoutMillis(): Long = ViewConfiguration.getDoubleTapTimeout().toLong()

    fun longPressTimeoutMillis(): Long = ViewConfiguration.getLongPressTimeout().toLong()

    @Suppress("DEPRECATION")
    fun touchSlop(): Float = (configuration?.scaledTouchSlop ?: ViewConfiguration.getTouchSlop()).toFloat()
}
