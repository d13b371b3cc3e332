package unnamed

import android.util.Log

/** App log lines under a tag. */
object Logger {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(source: String, msg: String) {
        Log.d(source, msg)
    }
}
