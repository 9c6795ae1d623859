package unnamed

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

/**
 * The view of a popup window shown below anchorView. locationOnScreen holds the anchor's screen
 * position the popup was last placed at.
 */
class PopupLayout(context: Context, @JvmField val anchorView: View) : FrameLayout(context) {
    @JvmField
    val locationOnScreen = IntArray(2)

    /** Moves the popup's window just below the anchor position in locationOnScreen. */
    fun updatePosition() {
        val params = layoutParams as WindowManager.LayoutParams
        params.x = locationOnScreen[0]
        params.y = locationOnScreen[1] + anchorView.height
        context.getSystemService(WindowManager::class.java)!!.updateViewLayout(this, params)
    }
}
