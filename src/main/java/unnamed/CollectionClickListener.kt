/*
 * Toggles a history row's favourite flag on click and updates the star icon and a toast at once.
 * It then stores the changed row on an IO coroutine.
 */
package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.db.BrowseLogBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The star of a history row: adds the entry to the favourites or takes it out, and stores that. */
class CollectionClickListener(private val holder: BaseViewHolder, private val item: BrowseLogBean) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        item.isCollection = if (item.isCollection == 1) 0 else 1
        holder.setImageResource(R.id.iv_collection, if (item.isCollection == 1) R.mipmap.ic_collection_on else R.mipmap.ic_collection_off)
        ToastUtils2.showToast(if (item.isCollection == 1) "收藏成功" else "已取消收藏")
        // A new scope is made per click and not tied to the screen, so the write is not cancelled
        // if the screen goes away.
        CoroutineScope(IoDispatcherHolder.io).launch { updateBrowseLogTask(arrayListOf(item)) }
    }
}
