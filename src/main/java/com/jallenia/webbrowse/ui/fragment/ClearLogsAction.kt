/*
 * Runs when a HistoryFragment's clear-all dialog is confirmed. For type 1 lists it sets every
 * item's isCollection to 0 and saves them on the IO dispatcher; for other lists it launches
 * deleteLog. It then empties the adapter and returns the fragment to its clear-all state.
 */
package com.jallenia.webbrowse.ui.fragment

import com.jallenia.webbrowse.db.BrowseLogBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.deleteLog
import unnamed.updateBrowseLogTask

class ClearLogsAction(val fragment: HistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.adapter?.apply {
            //收藏列表：取消收藏
            if (historyType == 1) {
                val updateItems = ArrayList<BrowseLogBean>()
                data.forEach { it.isCollection = 0; updateItems.add(it) }
                CoroutineScope(Dispatchers.IO).launch { updateBrowseLogTask(updateItems) }
            } else {
                CoroutineScope(Dispatchers.IO).launch(block = deleteLog)
            }
            // The list is emptied at once, without waiting for the IO coroutine.
            selectedItems.clear()
            data.clear()
            this.selectMode = false
            notifyDataSetChanged()
        }
        fragment.setContentVisible(false)
    }
}
