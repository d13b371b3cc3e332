package unnamed

import android.view.View
import com.jallenia.webbrowse.ui.activity.ResultActivity
import java.io.File

class DeleteSelectedFilesAction(val activity: ResultActivity) :
    Lambda(1), Callback<View, Unit> {

    override fun invoke(it: View) {

        val recentFiles = activity.recentFiles
        // Iterates over a copy so removing from the live list does not throw
        // ConcurrentModificationException.
        for (bean in activity.cleanableFiles.toList()) {
            if (bean.isSelect) {
                FileDeleter.deleteFileAndScan(activity, File(bean.filePath))
                activity.pendingCleanable.removeAt(0)
                activity.cleanableFiles.remove(bean)
            }
        }

        for (bean in recentFiles.toList()) {
            if (bean.isSelect) {
                activity.pendingFiles.removeAt(0)
                FileDeleter.deleteFileAndScan(activity, File(bean.filePath))
                recentFiles.remove(bean)
            }
        }

        activity.showToast("操作成功~")
        // Both adapters are refreshed after all removals, and only when they are not null.
        activity.cleanAdapter?.notifyDataSetChanged()
        activity.recentAdapter?.notifyDataSetChanged()
    }
}
