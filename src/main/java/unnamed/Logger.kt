/*
 * The private constructor leaves one shared instance, reached through get(), and debug forwards
 * each message to Log.d under the caller's tag.
 */
package unnamed

import android.util.Log

/** The app's log, written through android.util.Log. */
class Logger private constructor() {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
