package unnamed

import com.jallenia.webbrowse.db.BrowseDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * 删除所有记录
 */
val deleteLog: suspend CoroutineScope.() -> Unit = {
    val instance = DatabaseHolder.getInstance()
    val databaseManager: BrowseDatabase = instance.database!!
    databaseManager.getSearchLogDao().deleteAll()
}
