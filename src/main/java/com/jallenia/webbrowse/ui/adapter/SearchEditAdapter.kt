/*
 * Supplies dropdown suggestions for the search box and applies the one the user picks.
 * SearchFilter.performFiltering runs off the main thread, queries search logs using the typed text
 * wrapped in % wildcards, and stamps each result with that text. publishResults then replaces
 * mData on the main thread and refreshes the list. getView highlights the stamped text in each
 * title, and onItemClick writes the chosen entry into searchInput and fires its Done action.
 */
package com.jallenia.webbrowse.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.SearchLogBean
import unnamed.DatabaseHolder
import unnamed.PackageUtils

/**
 * Dropdown adapter for the search box. Suggestions come from search logs whose title contains the
 * typed text.
 */
class SearchEditAdapter(activity: Activity, val searchInput: AppCompatAutoCompleteTextView) : BaseAdapter(),
    AdapterView.OnItemClickListener, Filterable {

    val context: Context = activity
    val mData: ArrayList<SearchLogBean> = ArrayList()

    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any {
        return mData[position]
    }

    /**
     * Positions double as ids, so an id can refer to a different log after the next filter pass.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item: SearchLogBean = mData[position]
        // A recycled convertView is reused as it is; the ripple background is set only on newly
        // inflated rows.
        val rootView = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_search_edit_layout, parent, false).apply {
                setBackgroundResource(R.drawable.ripple_bg)
            }



        val searchLogTv = rootView.findViewById<TextView>(R.id.search_log_tv)
        if(!TextUtils.isEmpty(item.title)){
            try {
                // 高亮并加粗标题中匹配的搜索词
                val textColorStyle = SpannableString(item.title)
                // Finds the text stamped by SearchFilter, without ignoring case; e.g. title
                // "kotlin docs" with searchStr "docs" gives a span from 7 to 11.
                val index = PackageUtils.indexOf(item.title, item.searchStr, 0, ignoreCase = false)
                val colorPrimary = ContextCompat.getColor(context, R.color.update_default_theme_color)
                // The span both colours the match and draws it in fake bold.
                var compareSpan: ForegroundColorSpan = object : ForegroundColorSpan(colorPrimary) {
                    override fun updateDrawState(textPaint: TextPaint) {
                        textPaint.isFakeBoldText = true
                        super.updateDrawState(textPaint)
                    }
                }
                textColorStyle.setSpan(
                    compareSpan,
                    index,
                    index + item.searchStr.length,
                    0
                )
                searchLogTv?.text = textColorStyle

            }catch (e:Exception){
                searchLogTv?.text = item.title
            }

        }else{
            searchLogTv?.text = item.title
        }
        return rootView
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = mData[position]
        val text = searchInput.text
        text.clear()
        // Uses the entry's url when it has one and falls back to its title.
        val aim: String? = if (!TextUtils.isEmpty(item.url)) item.url else item.title
        text.append(aim)
        // Sends Done as if from the keyboard, so whatever handles the input's editor actions acts
        // on the new text.
        searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)

    }

    override fun getFilter(): Filter {
        // Each call creates a new filter.
        return SearchFilter()
    }

    inner class SearchFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            val newData: MutableList<SearchLogBean> = ArrayList()
            // Empty input gives an empty list rather than every log.
            if (!TextUtils.isEmpty(constraint)) {
                val database = DatabaseHolder.getInstance().database!!
                val searchLogs = database.searchLogDao().findByKeyword("%$constraint%")
                if (searchLogs.isNotEmpty()) {
                    for (log in searchLogs) {
                        // searchStr records the typed text so getView can highlight it later.
                        log.searchStr =  constraint.toString()
                        newData.add(log)
                    }
                } else {
                    newData.clear()
                }
            } else {
                newData.clear()
            }
            result.values = newData
            result.count = newData.size
            return result
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            // performFiltering always sets values, so every pass replaces mData, and an empty
            // result empties the dropdown.
            if (results != null && results.values != null) {
                mData.clear()
                mData.addAll(results.values as List<SearchLogBean>)
                notifyDataSetChanged()
            }
        }
    }
}
