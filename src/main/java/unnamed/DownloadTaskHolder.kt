/*
 * Keeps an in-memory list of download beans and one history record per bean. startDownload creates
 * a bean's record only once and adds the bean to the list only once. It answers the callback
 * synchronously, while the record save runs later on the IO dispatcher behind a mutex.
 */
package unnamed

import android.net.Uri
import com.jallenia.webbrowse.bean.DownloadBean
import com.jallenia.webbrowse.db.DownloadHistoryBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Download tasks of this process, newest first; AppInitializer fills taskQueue with the downloads
 * restored from the history table.
 */
class DownloadTaskHolder private constructor() {
    val taskQueue = ArrayList<DownloadBean>()

    /** One record is written at a time, so a record's second save already has its id. */
    private val historyLock = Mutex()

    /**
     * Puts bean at the top of the list with a new history record, then answers callback:
     * downloads go to the app's own folder, so no permission is asked and the answer is yes.
     */
    fun startDownload(bean: DownloadBean, callback: (Boolean) -> Unit) {
        if (bean.downloadHistoryBean == null) {
            // The last path segment becomes the file name, e.g. a url ending in /files/app.apk
            // gives app.apk; a url with no path segment falls back to the whole url.
            val name = Uri.parse(bean.url).lastPathSegment ?: bean.url
            bean.downloadHistoryBean = DownloadHistoryBean(date = System.currentTimeMillis(), fileName = name, url = bean.url)
            saveDownloadHistory(bean.downloadHistoryBean)
        }
        // A bean already in the list keeps its place; a new one goes to index 0, so the list stays
        // newest first.
        if (!taskQueue.contains(bean)) taskQueue.add(0, bean)
        callback(true)
    }

    /**
     * Writes the record on IO; a new record gets its generated id, so later saves replace its row.
     */
    fun saveDownloadHistory(record: DownloadHistoryBean) {
        // Each call launches in a new scope, and the mutex makes the saves run one after another.
        CoroutineScope(IoDispatcherHolder.io).launch { historyLock.withLock { saveDownloadHistoryCoroutine(record) {} } }
    }

    companion object {
        val instance by lazy { DownloadTaskHolder() }

        @JvmName("instanceOf") fun getInstance() = instance

        fun get() = instance
    }
}
