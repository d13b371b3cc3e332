/*
 * Starts ResultActivity with title and tips extras. It then finishes the calling activity only if
 * that activity is itself a ResultActivity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.jallenia.webbrowse.ui.activity.ResultActivity

/**
 * Runs when a scan animation ends: opens the result page with the scan's title and tips. A result
 * page that started the scan is replaced by the new one.
 */
class ScanResultCallback(
    private val activity: Activity,
    private val tips: String?,
    private val title: String?
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ResultActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("tips", tips)
        activity.startActivity(intent)
        // Finishing after startActivity swaps the old result page for the new one. Null title or
        // tips are passed as null extras.
        if (activity is ResultActivity) {
            activity.finish()
        }
    }
}
