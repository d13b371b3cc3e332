/*
 * Callback that hands each browse-log list it receives to the history fragment by posting it to
 * browseLogs.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.ui.fragment.HistoryFragment

import kotlin.jvm.internal.Lambda

class HistoryListObserver(@JvmField val historyFragment: HistoryFragment) : Lambda<Unit>(1), Callback<List<BrowseLogBean>, Unit> {

    override fun invoke(logList: List<BrowseLogBean>) {
        historyFragment.browseLogs.postValue(logList)
    }
}
