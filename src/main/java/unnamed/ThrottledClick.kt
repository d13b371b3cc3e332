package unnamed

import android.os.SystemClock
import android.view.View

/** Click listener that ignores clicks coming within interval ms of the last one it handled. */
fun View.setThrottledClick(interval: Long, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(view)
        }
    }
}
