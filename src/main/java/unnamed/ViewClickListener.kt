/*
 * The last handled time lives in the listener instance, so one instance throttles every click it
 * receives; the view argument is not stored.
 */
package unnamed

import android.os.SystemClock
import android.view.View

/** Click listener of view that runs action at most once per 500 ms (no double reward-video starts). */
class ViewClickListener(@Suppress("UNUSED_PARAMETER") view: View, private val action: () -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= 500L) {
            lastClick = now
            action()
        }
    }
}
