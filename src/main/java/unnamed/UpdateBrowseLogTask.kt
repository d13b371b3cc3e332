/*
 * Bulk-inserts browse logs through the shared database, and an empty list never touches the
 * database.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean
import java.util.ArrayList

fun updateBrowseLogTask(logs: ArrayList<BrowseLogBean>) {
    if(logs.isNotEmpty())
        DatabaseHolder.getInstance().database!!.browseLogDao().insertAll(logs)
}
