/*
 * Turns each saved download-history row into a DownloadBean set up to resume that download, then
 * hands the list to a callback on the main thread. Each row with a URL first gets its status
 * normalized. If the row stores a local path, its file type is read, and a successful download
 * whose file is gone gets status 9199. The database read and file checks run on the caller's
 * dispatcher, and only the callback switches to Dispatchers.Main.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.download.library.DownloadTask.STATUS_CANCELED
import com.download.library.DownloadTask.STATUS_DOWNLOADING
import com.download.library.DownloadTask.STATUS_ERROR
import com.download.library.DownloadTask.STATUS_NEW
import com.download.library.DownloadTask.STATUS_PAUSED
import com.download.library.DownloadTask.STATUS_PENDDING
import com.download.library.DownloadTask.STATUS_SUCCESSFUL
import com.jallenia.webbrowse.bean.DownloadBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun downloadHistory(
    context: Context,
    callback: (ArrayList<DownloadBean>) -> Unit
) {
    // 获取或创建 Room 数据库实例
    val all = DatabaseHolder.Companion.getInstance().database!!.downloadHistoryDao()
        .all
    val downloadBeans =
        ArrayList<DownloadBean>()
    // An empty table still reaches the callback, with an empty list.
    if (all.isNotEmpty()) {
        for (hb in all) {
            // TextUtils.isEmpty treats null and "" alike, so rows without a URL are dropped and
            // never reach the callback.
            if (!TextUtils.isEmpty(hb.url)) {
                // After this, status is always STATUS_ERROR, 919 or STATUS_SUCCESSFUL.
                when (hb.status) {
                    STATUS_CANCELED, STATUS_ERROR -> {
                        hb.status = STATUS_ERROR
                    }

                    STATUS_NEW, STATUS_PENDDING, STATUS_PAUSED, STATUS_DOWNLOADING -> {
                        hb.status = 919
                    }

                    else -> hb.status = STATUS_SUCCESSFUL
                }
                if (!TextUtils.isEmpty(hb.loadPath)) {
                    val file = File(hb.loadPath)
                    hb.fileType = WebFileUtils.getDownloadFileType(
                        file
                    )
                    // Only a STATUS_SUCCESSFUL entry whose file no longer exists becomes 9199; the file type is
                    // set either way.
                    if (hb.status == STATUS_SUCCESSFUL && !file.exists()) {
                        hb.status = 9199
                    }
                }
                val downloadBean = DownloadBean()
                // Every bean gets the same settings: connect timeout 6000, block max time 10 * 60
                // * 1000 = 600000, download timeout Long.MAX_VALUE, 3 retries, forced parallel
                // download with no indicator. A stored path becomes its file, with the package
                // name plus ".fileProvider" as authority, e.g. a.b gives a.b.fileProvider.
                downloadBean.setBreakPointDownload(true)
                    .setConnectTimeOut(6000)
                    .setBlockMaxTime( 10 * 60 * 1000L)
                    .setDownloadTimeOut(Long.MAX_VALUE)
                    .setParallelDownload(true)
                    .setEnableIndicator(false)
                    .closeAutoOpen()
                    .setRetry(3)
                    .setUrl(hb.url)
                    .setContext(context)
                    .autoOpenIgnoreMD5()
                    .setQuickProgress(true)
                    .setForceDownload(true)
                // A restored download carries on in the file its row names (breakpoint download).
                if (!TextUtils.isEmpty(hb.loadPath)) downloadBean.setFile(File(hb.loadPath), context.packageName + ".fileProvider")
                // The bean carries the normalized row, so its new status and file type travel with
                // it.
                downloadBean.setDownloadHistoryBean(hb)
                downloadBeans.add(downloadBean)
            }
        }
    }
    // The callback always runs on the main thread, even when this is called from a background
    // dispatcher.
    withContext(Dispatchers.Main) {
        callback(downloadBeans)
    }
}
