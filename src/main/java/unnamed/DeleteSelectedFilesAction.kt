/*
 * Click action for ResultActivity that deletes every selected file in its cleanable and recent
 * lists and drops those entries, then shows a toast and refreshes both adapters.
 */
package unnamed

import android.view.View
import com.jallenia.webbrowse.ui.activity.ResultActivity
import java.io.File
import kotlin.jvm.internal.Lambda

class DeleteSelectedFilesAction(val activity: ResultActivity) :
    Lambda<Unit>(1), Callback<View, Unit> {

    override fun invoke(it: View) {

        val recentFiles = activity.recentFiles
        // The loop walks a copy, so removing entries from cleanableFiles during the loop does not
        // disturb it.
        for (bean in activity.cleanableFiles.toList()) {
            if (bean.isSelect) {
                ApkIconUtils.deleteFileAndScan(activity, File(bean.filePath))
                activity.apkFiles.removeAt(0)
                activity.cleanableFiles.remove(bean)
            }
        }

        for (bean in recentFiles.toList()) {
            if (bean.isSelect) {
                activity.pendingFiles.removeAt(0)
                ApkIconUtils.deleteFileAndScan(activity, File(bean.filePath))
                recentFiles.remove(bean)
            }
        }

        // The toast is shown even when nothing was selected.
        activity.showToast("操作成功~")
        activity.cleanAdapter?.notifyDataSetChanged()
        activity.recentAdapter?.notifyDataSetChanged()
    }
}
