/*
 * Toggles the tapped recent file and keeps the activity's selection state in step: the running
 * size total, the pending name list, the select-all icon and the total label.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.webbrowse.ui.activity.ResultActivity

/**
 * Selects or clears one file of ResultActivity's recent list, keeps its name in pendingFiles and
 * shows the selected total; the select-all icon follows whether every recent file is selected.
 */
class RecentItemClickListener(private val activity: ResultActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = activity.recentFiles[position]
        bean.isSelect = !bean.isSelect
        // Redraws the whole list so the toggled row's new state shows.
        activity.recentAdapter.notifyDataSetChanged()
        if (bean.isSelect) {
            // Adds or subtracts this file's size, so the total stays the sum of the selected
            // sizes.
            activity.selectedRecentSize += bean.fileSize
            activity.pendingFiles.add(bean.apkName)
        } else {
            activity.selectedRecentSize -= bean.fileSize
            activity.pendingFiles.remove(bean.apkName)
        }
        val binding = activity.mDataBinding
        // Select-all compares counts only, so the icon lights when pendingFiles holds as many
        // names as the list has rows, for example 3 of 3.
        binding.fourthIcon.isSelected = activity.pendingFiles.size == activity.recentFiles.size
        // The label shows the running total as formatted by FileSizeFormatter.
        binding.timeText.text = "总大小" + FileSizeFormatter.formatSize(1, activity.selectedRecentSize)
    }
}
