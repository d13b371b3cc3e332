package unnamed

import android.view.View

/** Click listeners that ignore clicks within interval ms of the last one handled. */
object ClickUtils {
    @JvmStatic
    fun bind(interval: Long, view: View, action: (View) -> Unit) = view.setThrottledClick(interval, action)
}
