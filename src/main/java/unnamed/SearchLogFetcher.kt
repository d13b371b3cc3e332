/*
 * Reads recent search logs through the DAO, passing limit, and hands them as a new list to the
 * callback on Dispatchers.IO.
 */
package unnamed

import com.jallenia.webbrowse.db.SearchLogBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchLogFetcher(private val limit: Int, private val callback: (List<SearchLogBean>) -> Unit) {
    suspend fun fetch() {
        // Throws if the holder has no database yet.
        val database = DatabaseHolder.getInstance().database!!
        val dbSearch = database.searchLogDao().getRecentLogs(limit)
        val list: MutableList<SearchLogBean> = ArrayList<SearchLogBean>()
        if (!dbSearch.isEmpty())
            list.addAll(dbSearch)
        withContext(Dispatchers.IO) { callback.invoke(list) }
    }
}
