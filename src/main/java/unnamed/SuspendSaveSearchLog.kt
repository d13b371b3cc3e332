/*
 * A suspendable block that writes one search record through the search-log DAO of the shared
 * database.
 */
package unnamed

import com.jallenia.webbrowse.db.SearchLogBean

/** Saves one search: an older entry with the same url is replaced, so each url keeps one row. */
class SuspendSaveSearchLog(private val searchLog: SearchLogBean) : suspend () -> Unit {
    override suspend fun invoke() {
        val dao = DatabaseHolder.getInstance().database!!.searchLogDao()
        // Deleting first leaves the newly inserted row as the only row for that url.
        if (dao.countByUrl(searchLog.url) > 0) dao.deleteByUrl(searchLog.url)
        dao.insert(searchLog)
    }
}
