/*
 * Only the first click in each interval runs the action. The time of the last handled click lives
 * in a variable captured by the new listener, so every call starts a fresh throttle.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Click listener that ignores clicks coming within interval ms of the last one it handled. */
fun View.setThrottledClick(interval: Long, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // 0 means no click yet, so the first click always runs. With interval 500, clicks at 1000,
        // 1300 and 1600 ms run the first and third.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(view)
        }
    }
}

/** Click listener that ignores clicks within 500 ms of the last one it handled. */
fun View.throttleClick(action: (View) -> Unit) = setThrottledClick(500L, action)

object ViewUtils {
    /** Java entry: the listener runs at most once per interval ms. */
    @JvmStatic
    fun setOnClickWithInterval(interval: Long, view: View, listener: View.OnClickListener) =
        view.setThrottledClick(interval) { listener.onClick(it) }
}
