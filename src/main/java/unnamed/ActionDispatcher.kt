/*
 * Turns a click into one action picked by an integer type, using target and arg as that action's
 * inputs.
 */
package unnamed

import android.view.View
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.main.MainActivity

/** Click listener whose type picks the action; target and arg must be what that type expects. */
class ActionDispatcher(private val type: Int, private val target: Any?, private val arg: Any?) : View.OnClickListener {
    /**
     * Types other than 7 do nothing; for 7, a target or arg of the wrong class throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        when (type) {
            // "打开" on the unclosed-page bar: reopen the last page in the browser.
            7 -> BrowseActivity.start(target as MainActivity, (arg as BrowseLogBean).url)
        }
    }
}
