/*
 * One listener class serves two buttons, chosen by type. Type 1 toggles the section for
 * saveAction; any other value closes the activity.
 */
package unnamed

import android.view.View
import com.jallenia.webbrowse.ui.activity.ResultActivity

/** ResultActivity clicks: type 1 folds/unfolds the recent-files list, any other type goes back. */
class ResultClickListener(private val activity: ResultActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 1) {
            activity.toggleSection(activity.saveAction)
        } else {
            activity.finish()
        }
    }
}
