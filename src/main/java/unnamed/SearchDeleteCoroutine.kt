/*
 * A suspendable block that empties the search-log table through the shared database's DAO when
 * invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Deletes every search record (search_log_info); completion is unused (callers pass null). */
class SearchDeleteCoroutine(completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseHolder.getInstance().database!!.searchLogDao().deleteAll()
    }
}
