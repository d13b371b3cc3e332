/*
 * Lists saved search logs as rows showing the title, or the URL when the title is empty, together
 * with the site's icon or a default icon. Tapping a row puts its URL, or its title if it has no
 * URL, into searchInput and fires the Done editor action.
 */
package com.jallenia.webbrowse.ui.adapter

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.SearchLogBean
import unnamed.WebFileUtils

class SearchHistoryAdapter(val searchInput: AppCompatAutoCompleteTextView) :
    BaseQuickAdapter<SearchLogBean, BaseViewHolder>(R.layout.item_search_history, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: SearchLogBean) {
        holder.setText(
            R.id.item_search_title,
            if (!TextUtils.isEmpty(item.title)) item.title else item.url
        )

        val aim = item.url
        if (!TextUtils.isEmpty(aim)) {
            WebFileUtils.loadSiteIcon(aim, holder.getView<ImageView>(R.id.item_search_web_icon))
        }else{
            holder.setImageResource(R.id.item_search_web_icon,R.mipmap.ic_seach_log)
        }

        // The listener is replaced on every convert, so a recycled row always acts on its current
        // item.
        holder.itemView.setOnClickListener {
            val text = searchInput.text
            text.clear()
            text.append(if (!TextUtils.isEmpty(aim)) aim else item.title)
            searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }


}
