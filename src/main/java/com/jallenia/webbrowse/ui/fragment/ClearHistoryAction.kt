/*
 * Runs when called as a no-argument function, and acts on the HistoryFragment's current selection.
 * It leaves select mode, then either clears the collection flag on the selected entries and saves
 * them (historyType 1) or deletes them, with the database work on an IO coroutine. The rows are
 * removed from the adapter at once, without waiting for that work, and the fragment's content is
 * then hidden.
 */
package com.jallenia.webbrowse.ui.fragment

import com.jallenia.webbrowse.db.BrowseLogBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.clearBrowseLogTask
import unnamed.updateBrowseLogTask

class ClearHistoryAction(val fragment:HistoryFragment) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.adapter
        adapter?.apply {
            selectMode = false

            if(historyType == 1){
                // The items are copied into a new list because selectedItems is cleared right
                // after, while the background task may still be running.
                val list = mutableListOf<BrowseLogBean>()
                selectedItems.forEach { bean ->
                    bean.isCollection = 0
                    list.add(bean)
                }
                // 更新
                CoroutineScope(Dispatchers.IO).launch {
                    updateBrowseLogTask(ArrayList(list))
                }
            }else{
                // 删除历史记录
                val list = ArrayList<BrowseLogBean>(selectedItems)
                CoroutineScope(Dispatchers.IO).launch {
                    clearBrowseLogTask(list)
                }
            }
            // Removes the same items that were sent to the task, since the copy was taken before
            // this clear.
            data.removeAll(selectedItems)
            selectedItems.clear()
            notifyDataSetChanged()
        }

        // This runs even when the adapter is null.
        fragment.setContentVisible(false)
    }
}
