package unnamed

import com.jallenia.webbrowse.db.SearchLogBean
import com.jallenia.webbrowse.ui.fragment.HistoryFragment

class HistoryListObserver(@JvmField val historyFragment: HistoryFragment) : LambdaBase<Unit>(1), Callback<List<SearchLogBean>, Unit> {

    override fun invoke(logList: List<SearchLogBean>) {
        // postValue can be called from any thread; LiveData delivers the value on the main thread.
        historyFragment.browseLogs.postValue(logList)
    }
}
