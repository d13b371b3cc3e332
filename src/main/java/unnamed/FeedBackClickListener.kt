/*
 * A click handler that opens FeedBackActivity from the given SettingActivity. The clicked View is
 * ignored, and only the activity supplies the launch context.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.jallenia.webbrowse.ui.activity.FeedBackActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity

class FeedBackClickListener(
    private val activity: SettingActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, FeedBackActivity::class.java))
    }
}
