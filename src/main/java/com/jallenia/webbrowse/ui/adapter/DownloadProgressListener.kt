/*
 * Passes download-library callbacks for one DownloadBean to the view holder that was showing it
 * when the listener was made. Holders are recycled, so every callback first checks that the start
 * button's tag is still this very bean. Progress writes the bar and the text directly, while a
 * change of status asks the adapter to rebind the bean's row by its position.
 */
package com.jallenia.webbrowse.ui.adapter

import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.jallenia.webbrowse.bean.DownloadBean
import unnamed.FileSizeFormatter

/**
 * Shows bean's download in its row: progress and size as they come, and the row bound again
 * (button label and state) when the download changes state. A holder bound to another row since
 * is left alone.
 */
class DownloadProgressListener(
    private val bean: DownloadBean,
    private val holder: NativeDownloadAdapter.NativeDownloadViewHolder,
    private val adapter: NativeDownloadAdapter
) : DownloadListenerAdapter() {
    override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {
        if (holder.startButton.tag !== bean) return
        if (length > 0) {
            // The percentage is computed in floating point and truncated: 512 KB of 2048 KB gives
            // 0.25 × 100 = 25.
            holder.progressBar.progress = (downloaded.toFloat() / length * 100).toInt()
            holder.setProgressText(usedTime / 1000, FileSizeFormatter.formatSize(1, downloaded) + "/" + FileSizeFormatter.formatSize(1, length), true)
        } else {
            // An unknown total (length zero or below) shows only the bytes received, with false as
            // the last argument.
            holder.setProgressText(usedTime / 1000, FileSizeFormatter.formatSize(1, downloaded), false)
        }
    }

    override fun onDownloadStatusChanged(task: Extra?, status: Int) {
        if (holder.startButton.tag !== bean) return
        // indexOf returns -1 once the bean has left mDownloadTasks, and then no row is redrawn.
        val position = adapter.mDownloadTasks.indexOf(bean)
        if (position >= 0) adapter.notifyItemChanged(position)
    }
}
