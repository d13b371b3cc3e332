package unnamed

import com.jallenia.webbrowse.bean.DownloadBean
import com.jallenia.webbrowse.db.DownloadHistoryBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Download tasks of this process; AppInitializer fills taskQueue with the downloads restored from
 * the history table.
 */
class DownloadTaskHolder private constructor() {
    val taskQueue = ArrayList<DownloadBean>()

    /**
     * Writes the record on IO; a new record gets its generated id, so later saves replace its row.
     */
    fun saveDownloadHistory(record: DownloadHistoryBean) {
        CoroutineScope(IoDispatcherHolder.io).launch { saveDownloadHistoryCoroutine(record) {} }
    }

    companion object {
        val instance by lazy { DownloadTaskHolder() }

        fun get() = instance
    }
}
