/*
 * Configures an AgentWeb web view and its downloads. toSetting runs the base setup first, then
 * applies stored preferences for traceless mode, image blocking, text zoom and user agent.
 * setDownloader replaces the given DownloadListener with a BrowserDownloader. Its
 * createResourceRequest builds the request, and its taskEnqueue turns that request into a
 * DownloadBean carrying the page cookie and starts it through DownloadTaskHolder with a
 * DownloadTaskCallback. showDownloadPrompt reports the outcome, either as an error message or as a
 * snackbar whose action opens DownloadActivity.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import com.jallenia.ad.R
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.BrowseFontSizeEnum
import com.jallenia.webbrowse.bean.BrowserIdentityEnum
import com.jallenia.webbrowse.bean.DownloadBean
import com.jallenia.webbrowse.bean.NullImageModeEnum
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.download.library.ResourceRequest
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultDownloadImpl
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.PermissionInterceptor
import com.just.agentweb.WebListenerManager

class BrowserSettings(
    val activity: AppCompatActivity,
    val container: CoordinatorLayout
) : AbsAgentWebSettings() {

    /**
     * Keeps the owning BrowserSettings so the prompt can reach its activity and container. The
     * WebView is passed twice: once to the base class, and once kept here for its context.
     */
    class BrowserDownloader(
        private val settings: BrowserSettings,
        activity: AppCompatActivity,
        view: WebView,
        interceptor: PermissionInterceptor,
        private val webView: WebView
    ) : DefaultDownloadImpl(activity, view, interceptor) {

        /**
         * Snackbar action that opens the download list screen from the settings' activity.
         */
        class ViewDownloadClickListener(
            private val downloader: BrowserDownloader
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                DownloadActivity.start(downloader.settings.activity)
            }
        }

        companion object {
            /**
             * On failure this shows a message and returns. On success it shows a white snackbar
             * with black text, a bottom margin of dp2px(100, activity), and a 查看 action that opens
             * DownloadActivity. bean may be null.
             */
            @JvmStatic
            fun showDownloadPrompt(
                downloader: BrowserDownloader,
                bean: DownloadBean?,
                success: Boolean
            ) {
                if (!success) {
                    // If the UI controller reference yields null, the ?. call skips the message
                    // silently.
                    downloader.mAgentWebUIController.get()?.onShowMessage("下载异常", "preDownload")
                    return
                }
                val activity = downloader.settings.activity
                val manager = DownloadManagerHolder.getInstance(activity.applicationContext)
                val adapters = DownloadManagerHolder.getDownloadListenerAdapterList(bean)
                SnackbarBuilder(downloader.settings.container).apply {
                    duration = 0
                    bottomMargin = dp2px(100, activity)
                    backgroundColor =
                        ResourcesCompat.getColor(
                            activity.resources,
                            R.color.white,
                            null
                        )
                    text = "正在下载..."
                    textColor = ResourcesCompat.getColor(activity.resources, R.color.black, null)
                    val actionColor = ResourcesCompat.getColor(
                        activity.resources,
                        com.jallenia.ubrowser.R.color.update_default_theme_color,
                        null
                    )
                    val viewListener = ViewDownloadClickListener(downloader)
                    actionText = "查看"
                    this.actionColor = actionColor
                    actionListener = viewListener
                    show()
                }
            }
        }

        /**
         * Builds the request from the application context rather than the activity. It forces the
         * download, turns off auto-open, skips the MD5 check on auto-open, enables quick progress
         * and allows 5 retries.
         */
        override fun createResourceRequest(resourceUrl: String): ResourceRequest {
            val manager = DownloadManagerHolder.getInstance(webView.context)
            val request = ResourceRequest.with(DownloadManagerHolder.appContext)
            request.downloadTask.setUrl(resourceUrl)
            request.downloadTask.setQuickProgress(true)
            request.addHeader("", "")
            request.forceDownload()
            request.downloadTask.autoOpenIgnoreMD5()
            request.downloadTask.setRetry(5)
            request.closeAutoOpen()
            return request
        }

        override fun preDownload(url: String) {
            super.preDownload(url)
        }

        /**
         * The given request is not enqueued itself; only its URL is copied into a new DownloadBean
         * with its own options: 3 retries instead of the request's 5, breakpoint resume, parallel
         * download, a 6000 connect timeout and the indicator disabled. That bean is then started
         * through DownloadTaskHolder.
         */
        override fun taskEnqueue(request: ResourceRequest) {
            val bean = DownloadBean().apply {
                setBreakPointDownload(true)
                setConnectTimeOut(6000)
                setBlockMaxTime(600000)
                // Long.MAX_VALUE leaves the overall download time effectively unbounded.
                setDownloadTimeOut(Long.MAX_VALUE)
                setParallelDownload(true)
                setEnableIndicator(false)
                closeAutoOpen()
                setRetry(3)
                setUrl(request.downloadTask.url)
                setContext(settings.activity.applicationContext)
                autoOpenIgnoreMD5()
                setQuickProgress(true)
                setForceDownload(true)
            }
            // Sends the cookies stored for this URL with the download, so it runs in the same
            // session as the page. TextUtils.isEmpty is true for both null and empty strings, so
            // either adds no header.
            val cookie = AgentWebConfig.getCookiesByUrl(request.downloadTask.url)
            bean.apply {
                if (!TextUtils.isEmpty(cookie)) {
                    headers.put("Cookie", cookie)
                }
            }
            DownloadTaskHolder.getInstance().startDownload(bean, DownloadTaskCallback(this, bean))
        }
    }

    override fun bindAgentWebSupport(agentWeb: AgentWeb) {
    }

    /**
     * The incoming listener is ignored; the base class gets a BrowserDownloader built with the
     * AgentWeb permission interceptor instead.
     */
    override fun setDownloader(view: WebView, listener: DownloadListener): WebListenerManager {
        return super.setDownloader(
            view,
            BrowserDownloader(
                this,
                activity,
                view,
                mAgentWeb.permissionInterceptor,
                view
            )
        )
    }

    /**
     * Each call rereads the stored preferences, so changes apply to the next web view configured.
     * Every valueOf below throws IllegalArgumentException if a stored name matches no constant of
     * its enum.
     */
    override fun toSetting(webView: WebView): IAgentWebSettings<*> {
        super.toSetting(webView)
        // Traceless mode turns off database storage so that less page data is kept.
        val isClearData = MMKVUtil.get("tracelessMode", false) as Boolean
        webSettings.setDatabaseEnabled(!isClearData)
        val nullImage = MMKVUtil.get("nullImage", NullImageModeEnum.AllImage.name) as String
        // Each branch listed below overwrites this starting value.
        var blockNetworkImage = true
        when (NullImageModeEnum.valueOf(nullImage)) {
            NullImageModeEnum.AllImage -> {
                blockNetworkImage = false
            }
            NullImageModeEnum.NullImage -> {
                blockNetworkImage = true
            }
            NullImageModeEnum.MoveData -> {
                // block images only while on an available mobile connection
                blockNetworkImage = NetworkUtils.isMobileData()
            }
        }
        webSettings.setBlockNetworkImage(blockNetworkImage)
        val fontSize = MMKVUtil.get("FONT_SIZE", BrowseFontSizeEnum.MediumSize.name) as String
        // setTextZoom takes a percentage, so the enum's size is used directly as the zoom percent.
        webSettings.setTextZoom(BrowseFontSizeEnum.valueOf(fontSize).size)
        val browserIdentity =
            MMKVUtil.get("browserIdentity", BrowserIdentityEnum.Android.name) as String
        // Only PC and iPhone replace the user agent; any other identity, Android included, keeps
        // the one left by super.toSetting.
        when (BrowserIdentityEnum.valueOf(browserIdentity)) {
            BrowserIdentityEnum.PC -> {
                webSettings.setUserAgentString(BrowserIdentityEnum.PC.content)
            }
            BrowserIdentityEnum.iPhone -> {
                webSettings.setUserAgentString(BrowserIdentityEnum.iPhone.content)
            }
            else -> {
            }
        }
        // Returns itself as the IAgentWebSettings the base contract expects.
        return this
    }
}
