/*
 * Invoked with the permission result: only a grant starts the download through the singleton
 * holder, and the prompt is shown in both cases with the granted flag.
 */
package unnamed

import com.jallenia.webbrowse.bean.DownloadBean

/** The permission answer for a page's download: starts it, then shows "正在下载..." (or the failure message). */
class DownloadTaskCallback(
    private val downloader: BrowserSettings.BrowserDownloader,
    private val bean: DownloadBean
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) DownloadManagerHolder.getInstance(bean.context).startDownload(bean)
        BrowserSettings.BrowserDownloader.showDownloadPrompt(downloader, bean, granted)
    }
}
