/*
 * Loads browse history, stamps each entry with a formatted date, marks where a new date begins,
 * and hands a fresh ArrayList to the callback on the main dispatcher.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 读取浏览记录，标记每个日期的第一条记录，然后在主线程回调结果。
 */
suspend fun getAllBrowseLogCoroutine(searchType: Int, callback: (List<BrowseLogBean>) -> Unit) {
    val logs: List<BrowseLogBean>
    // 1 selects the sorted query, and any other value selects getAll. Both queries run on the
    // caller's dispatcher.
    if (searchType == 1) {
        logs = DatabaseHolder.getInstance().getDatabase()!!.browseLogDao().getAllSorted()
    } else {
        logs = DatabaseHolder.getInstance().getDatabase()!!.browseLogDao().getAll()
    }

    // 标记显示日期
    var lastDate = ""
    for (i in 0 until logs.count()) {
        val item = logs[i]
        val pattern = "yyyy年MM月dd日"
        // 每个线程缓存各自的日期格式
        val formatMap: MutableMap<String, SimpleDateFormat> = DateFormatCache.formats.get()
        var format: SimpleDateFormat? = formatMap[pattern]
        if (format == null) {
            format = SimpleDateFormat(pattern)
            formatMap[pattern] = format
        }
        val dateStr = format.format(Date(item.date))
        item.dateStr = dateStr
        // Entries are compared only with the previous one. Dates 5th, 5th, 4th give true, unset,
        // true. isShowDate is never reset to false here.
        if (!(lastDate == dateStr)) {
            lastDate = dateStr
            item.isShowDate = true
        }
    }

    // Only the callback is switched to the main thread, and it always receives a new list, which
    // is empty when there are no logs.
    withContext(Dispatchers.Main) {
        if (logs.isNotEmpty()) {
            callback.invoke(ArrayList(logs))
        } else {
            callback.invoke(ArrayList())
        }
    }
}

/** getAllBrowseLogCoroutine(searchType, callback) as a coroutine body; completion is unused (callers pass null). */
class GetAllBrowseLogCoroutine(
    private val searchType: Int,
    private val callback: (List<BrowseLogBean>) -> Unit,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getAllBrowseLogCoroutine(searchType, callback)
}
