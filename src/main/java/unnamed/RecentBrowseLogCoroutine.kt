/*
 * Reads recent browse logs on the caller's context, then delivers the first log or null on Main.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun recentBrowseLogCoroutine(callback: (BrowseLogBean?) -> Unit) {
    val user = DatabaseHolder.getInstance().database!!.browseLogDao().recentLogs()
    withContext(Dispatchers.Main) {
        // An empty result gives the callback null.
        if (user.isNotEmpty()) {
            callback(user[0])
        } else {
            callback(null)
        }
    }
}
