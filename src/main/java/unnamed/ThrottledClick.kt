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

/** Click listener that ignores clicks within 500 ms of the last one it handled. */
fun View.throttleClick(action: (View) -> Unit) = setThrottledClick(500L, action)

/** Click listener that ignores clicks within interval ms of the last one it handled. */
fun View.singleClick(interval: Long, action: (View) -> Unit) = setThrottledClick(interval, action)

/** Same as throttleClick. */
fun View.setDebounceClick(action: (View) -> Unit) = setThrottledClick(500L, action)

object ViewUtils {
    /** Java entry: the listener runs at most once per interval ms. */
    @JvmStatic
    fun setOnClickWithInterval(interval: Long, view: View, listener: View.OnClickListener) =
        view.setThrottledClick(interval) { listener.onClick(it) }
}

/** Click listener that ignores clicks within interval ms of the last one it handled. */
fun View.clickWithTrigger(interval: Long, action: (View) -> Unit) = setThrottledClick(interval, action)

object ViewClicks {
    /** Click listener on view that ignores clicks within interval ms of the last one it handled. */
    @JvmStatic
    fun debounceClick(interval: Long, view: View, action: (View) -> Unit) = view.setThrottledClick(interval, action)
}

object DelayedClick {
    /** Same throttle: action runs at most once per interval ms. */
    @JvmStatic
    fun enableAfter(interval: Long, view: View, action: (View) -> Unit) = view.setThrottledClick(interval, action)
}
