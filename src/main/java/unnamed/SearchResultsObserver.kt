/*
 * Callback that casts its argument to a SearchLogBean list and posts it to the dialog's
 * searchResults.
 */
package unnamed

import com.jallenia.webbrowse.db.SearchLogBean
import com.jallenia.webbrowse.dialog.SearchDialog

import kotlin.jvm.internal.Lambda

internal class SearchResultsObserver(
        val dialog: SearchDialog) :
    Lambda<Any>(1), Callback<Any, Any> {
    override fun invoke(list: Any): Any {
        // A non-list argument fails here with a ClassCastException.
        dialog.searchResults.postValue(list as List<SearchLogBean>)
        return Unit
    }
}
