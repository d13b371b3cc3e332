package unnamed

import com.jallenia.webbrowse.db.BrowseDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * 删除所有记录
 */
val deleteLog: suspend CoroutineScope.() -> Unit = {
    val instance = DatabaseHolder.instance
    val databaseManager: BrowseDatabase = instance.database!!
    databaseManager.browseLogDao().deleteAll()
}

/** deleteLog as a coroutine body for AppHub.launch; completion is unused (callers pass null). */
class DeleteLogCoroutine(completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteLog(scope)
}
