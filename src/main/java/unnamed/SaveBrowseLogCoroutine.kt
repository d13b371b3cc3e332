/*
 * Saves a browse record; a new record (null id) replaces every stored row with the same url.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean

/**
 * 保存一条浏览记录：新记录先去掉同地址的旧记录再插入，已有记录直接写回。
 */
suspend fun saveBrowseLogCoroutine(browseLog: BrowseLogBean) {
    // The collection flag is copied before the old rows are deleted, so the new row keeps the
    // collected state.
    if (browseLog.id == null) {
        // 地址已收藏时标记为收藏
        if (DatabaseHolder.getInstance().getDatabase()!!.browseLogDao().countCollected(browseLog.url) > 0) {
            browseLog.isCollection = 1
        }
        if (DatabaseHolder.getInstance().getDatabase()!!.browseLogDao().countByUrl(browseLog.url) > 0) {
            DatabaseHolder.getInstance().getDatabase()!!.browseLogDao()
                .deleteByUrl(browseLog.url)
        }
        // 保存记录 去重操作
        DatabaseHolder.getInstance().getDatabase()!!.browseLogDao().insert(browseLog)
    } else {
        val arrayList = ArrayList<BrowseLogBean>()
        arrayList.add(browseLog)
        // Records that have an id go through insertAll with a one-element list instead of the
        // dedupe steps.
        DatabaseHolder.getInstance().getDatabase()!!.browseLogDao().insertAll(arrayList)
    }
}

/** saveBrowseLogCoroutine(browseLog) as an object the caller invokes in its coroutine. */
class SuspendSaveBrowseLog(private val browseLog: BrowseLogBean) : suspend () -> Unit {
    override suspend fun invoke() = saveBrowseLogCoroutine(browseLog)
}
