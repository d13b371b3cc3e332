/*
 * Reads the system-wide display metrics, so no context is needed.
 */
package unnamed

import android.content.res.Resources

object ScreenUtil {
    /** Width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
