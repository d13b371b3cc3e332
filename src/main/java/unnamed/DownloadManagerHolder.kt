/*
 * A process-wide singleton wrapping DownloadImpl. getInstance refreshes appContext on every call,
 * but builds the downloader only on the first. Each method forwards to one downloader call.
 * isDownloadActive checks isRunning before enqueueing, so it never enqueues a url that is already
 * running.
 */
package unnamed

import android.content.Context
import com.download.library.DownloadListenerAdapter
import com.download.library.DownloadImpl
import com.jallenia.webbrowse.bean.DownloadBean

/** The app's handle on the downloader: starts, pauses and resumes the download of a task or url. */
class DownloadManagerHolder private constructor(context: Context) {
    private val downloader = DownloadImpl.getInstance(context)

    /** Starts bean's download; false when one of its url runs already. */
    fun startDownload(bean: DownloadBean) = downloader.enqueue(bean)

    /** Resumes the paused download of url; false when none is paused. */
    fun startDownload(url: String) = downloader.resume(url)

    /** Pauses the running download of url; its task, or null when none runs. */
    fun pauseDownload(url: String) = downloader.pause(url) as? DownloadBean

    /** Starts bean's download unless it runs already; true when it runs afterwards. */
    fun isDownloadActive(bean: DownloadBean) = downloader.isRunning(bean.url) || downloader.enqueue(bean)

    companion object {
        lateinit var appContext: Context
        private var instance: DownloadManagerHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DownloadManagerHolder {
            // Falls back to the given context when applicationContext is null; appContext is
            // lateinit, so reading it before any getInstance call throws.
            appContext = context.applicationContext ?: context
            // Later calls return the first instance even when they pass a different context;
            // @Synchronized keeps two threads from building two instances.
            return instance ?: DownloadManagerHolder(appContext).also { instance = it }
        }

        /** The listener the downloader calls for bean (an empty list for none). */
        @JvmStatic
        fun getDownloadListenerAdapterList(bean: DownloadBean?): List<DownloadListenerAdapter> = listOfNotNull(bean?.downloadListener)
    }
}
