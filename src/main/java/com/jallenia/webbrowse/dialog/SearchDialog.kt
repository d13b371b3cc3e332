/*
 * bindQuery can run before or after the dialog's view exists, so the query waits in pendingQuery
 * until showQuery applies it, either at once or from onContentViewCreated. showQuery also starts a
 * background fetch, whose results reach searchResults and from there the history list. submit
 * sends trimmed, non-empty text to BrowseActivity and closes the dialog.
 */
package com.jallenia.webbrowse.dialog

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.SearchLogBean
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.adapter.SearchEditAdapter
import com.jallenia.webbrowse.ui.adapter.SearchHistoryAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SearchLogFetcher
import unnamed.SearchResultsObserver

/**
 * The home tab's search dialog (not full screen, unlike the other dialogs). Typing suggests earlier
 * searches whose title matches, the list below shows the recent searches, and the IME done action
 * (or the search button) opens the text in BrowseActivity.
 */
class SearchDialog(private val activity: FragmentActivity) : BaseDialog(R.layout.activity_search) {
    private var searchInput: AppCompatAutoCompleteTextView? = null
    private var historyAdapter: SearchHistoryAdapter? = null
    /**
     * The query waiting to be written into searchInput. It is cleared once applied, so a later
     * reload keeps what the user typed.
     */
    private var pendingQuery: String? = null
    /** The recent searches the list shows; SearchResultsObserver posts them from the fetch's thread. */
    val searchResults = MutableLiveData<List<SearchLogBean>>()

    override fun onContentViewCreated(view: View) {
        val input = view.findViewById<AppCompatAutoCompleteTextView>(R.id.ed_search)
        searchInput = input
        val editAdapter = SearchEditAdapter(activity, input)
        input.setAdapter(editAdapter)
        // The suggestion adapter doubles as the click listener, so picking a suggestion is handled
        // there.
        input.onItemClickListener = editAdapter
        // Both IME_ACTION_DONE and IME_ACTION_SEARCH submit. Returning false for any other action
        // lets the text view handle it by default.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                submit()
                true
            } else false
        }
        view.findViewById<View>(R.id.img_but_back).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.but_goto_search).setOnClickListener { submit() }
        val list = view.findViewById<RecyclerView>(R.id.search_history_list)
        list.layoutManager = LinearLayoutManager(activity)
        historyAdapter = SearchHistoryAdapter(input).also { list.adapter = it }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        searchResults.observe(viewLifecycleOwner) { historyAdapter?.setList(it) }
        // Applies any query bound before the view existed, and loads the history for the first
        // time.
        showQuery()
    }

    /**
     * Sets the text of the search box (null keeps it as it is) and reloads the recent searches.
     * reuse is true when the dialog is shown again; the keyboard then opens at once.
     */
    fun bindQuery(query: String?, reuse: Boolean) {
        pendingQuery = query
        // searchInput is null until onContentViewCreated, so until then the query waits in
        // pendingQuery.
        if (searchInput != null) showQuery()
        if (reuse) searchInput?.let { input ->
            input.requestFocus()
            (activity.getSystemService(InputMethodManager::class.java))?.showSoftInput(input, 0)
        }
    }

    private fun showQuery() {
        pendingQuery?.let {
            // The cursor goes after the last character: for 天气 the selection is 2.
            searchInput?.setText(it)
            searchInput?.setSelection(it.length)
        }
        pendingQuery = null
        // The fetch runs on the IO dispatcher inside the dialog's lifecycleScope, so it is
        // cancelled along with that lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val observer = SearchResultsObserver(this@SearchDialog)
            SearchLogFetcher(10) { logs -> observer.invoke(logs) }.fetch()
        }
    }

    private fun submit() {
        val text = searchInput?.text?.toString()?.trim().orEmpty()
        // Empty or whitespace-only text does nothing, and the dialog stays open.
        if (text.isEmpty()) return
        BrowseActivity.startSearch(activity, text)
        dismiss()
    }
}
