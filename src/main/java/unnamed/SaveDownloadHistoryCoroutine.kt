/*
 * Inserts a download-history record on the caller's context, then reports to the callback on Main.
 */
package unnamed

import com.jallenia.webbrowse.db.DownloadHistoryBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDownloadHistoryCoroutine(record: DownloadHistoryBean, callback: Callback<DownloadHistoryBean?, Unit>) {
    val user = DatabaseHolder.getInstance().database!!.downloadHistoryDao().insert(record)
    withContext(Dispatchers.Main) {
        // A null or empty insert result gives null. Otherwise the first value becomes the record's
        // id before it is passed back.
        if (user != null && user.isNotEmpty()) {
            record.id = user[0]
            callback(record)
        } else {
            callback(null)
        }
    }
}
