/*
 * Handles a click on a download row's button by branching on the bean's numeric status and calling
 * the shared download manager by URL. One handler is built per bound row with its holder, adapter
 * and position, and is called as a function on the view. When a manager call reports failure, the
 * row is rebound through the adapter so the button shows the bean's state again.
 */
package com.jallenia.webbrowse.ui.adapter

import android.view.View
import com.jallenia.webbrowse.App
import com.jallenia.webbrowse.bean.DownloadBean
import unnamed.DownloadManagerHolder

class DownloadClickHandler(
    private val downloadBean: DownloadBean,
    private val viewHolder: NativeDownloadAdapter.NativeDownloadViewHolder,
    private val adapter: NativeDownloadAdapter,
    private val position: Int
) : (View) -> Unit {

    // 按下载状态码处理按钮点击
    override fun invoke(view: View) {
        // Disabled buttons are ignored, so disabling the button here blocks repeated clicks until
        // the row is rebound.
        if (view.isEnabled) {
            if (downloadBean.status == 1000) {

                viewHolder.startButton.text = "等待"

                viewHolder.startButton.isEnabled = false

                val downloadManager = DownloadManagerHolder.getInstance(App.globalContext)

                if (!downloadManager.isDownloadActive(downloadBean)) {
                    // 操作失败，重新绑定以刷新显示
                    adapter.bindViewHolder(viewHolder, position)
                }

            } else if (downloadBean.status == 1001) {

            } else if (downloadBean.status == 1002) {

                val downloadManager = DownloadManagerHolder.getInstance(App.globalContext)

                // A null task is treated as a failed pause.
                val downloadTask = downloadManager.pauseDownload(downloadBean.url)

                if (downloadTask != null) {
                    viewHolder.startButton.text = "继续"
                } else {
                    // 操作失败，重新绑定以刷新显示
                    adapter.bindViewHolder(viewHolder, position)
                }

            } else if (downloadBean.status == 1004) {
                val downloadManager = DownloadManagerHolder.getInstance(App.globalContext)

                val started =  downloadManager.startDownload(downloadBean.url)

                viewHolder.startButton.text = "等待中"

                viewHolder.startButton.isEnabled = false

                // The text and enabled state are set before the result is checked; on failure the
                // rebind overwrites them.
                if (!started) {
                    // 操作失败，重新绑定以刷新显示
                    adapter.bindViewHolder(viewHolder, position)
                }


            } else if (downloadBean.status == 1006) {

            } else {
                // Any status not matched above ends here and leaves the button disabled.
                viewHolder.startButton.isEnabled = false
                viewHolder.startButton.text = "完成"
            }
        }
    }
}
