/*
 * Runs on the calling thread, and a null database throws.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean

/** Deletes the given browse-log entries (each url is stored once). */
fun clearBrowseLogTask(logs: List<BrowseLogBean>) {
    val dao = DatabaseHolder.getInstance().database!!.browseLogDao()
    logs.forEach { dao.deleteByUrl(it.url) }
}
