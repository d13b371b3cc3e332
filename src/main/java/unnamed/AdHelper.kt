/*
 * Glide image loading tied to one activity; a finishing or destroyed activity gets no request,
 * since Glide.with rejects destroyed activities.
 */
package unnamed

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the content feed's pictures into their views for activity. */
class AdHelper(private val activity: Activity) {
    fun image(view: ImageView, url: String) {
        if (!activity.isFinishing && !activity.isDestroyed) Glide.with(activity).load(url).into(view)
    }
}
