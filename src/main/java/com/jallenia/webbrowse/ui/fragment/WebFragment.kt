/*
 * Shows one web page in an AgentWeb WebView, taking its starting url and a main-url flag from the
 * arguments that Factory.newInstance writes. initView reads those arguments and builds the WebView
 * with the webClient and chromeClient middleware. It also wires the back, forward and menu
 * buttons. Page callbacks keep currentHistoryItem and the activity title in step, and each
 * finished page is written to the search or browse log on an IO coroutine unless traceless mode is
 * on. EventBus handlers save the current page as a collection and reload it after settings change.
 * A reload that arrives while the fragment is hidden is postponed through needsReload until
 * onHiddenChanged shows it again.
 */
package com.jallenia.webbrowse.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.FragmentWebBinding
import com.jallenia.webbrowse.db.BrowseLogBean
import com.jallenia.webbrowse.db.SearchLogBean
import com.jallenia.webbrowse.dialog.WebLongDialog
import com.jallenia.webbrowse.swipebackfragment.SwipeBackFragment
import com.jallenia.webbrowse.ui.activity.BrowseActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

import java.net.URI
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BrowserSettings
import unnamed.Callback
import unnamed.ClickDispatcher
import unnamed.CollectionEvent
import unnamed.DispatchingClickListener
import unnamed.IoDispatcherHolder
import unnamed.PermissionInterceptor
import unnamed.SuspendSaveBrowseLog
import unnamed.SuspendSaveSearchLog
import unnamed.UpdateWebViewConfigEvent
import unnamed.UpdateWebViewState
import unnamed.WebFileUtils
import unnamed.WebHost
import unnamed.WebLongClickListener
import unnamed.WebUiController
import unnamed.dp2px
import unnamed.setThrottledClick

class WebFragment : SwipeBackFragment<FragmentWebBinding>(){
    /**
     * Set only when a config event arrives while hidden. onHiddenChanged clears it and reloads
     * once on reveal, so a hidden tab does not reload in the background.
     */
    var needsReload = false
    /**
     * Starts from the arguments and follows navigations kept in this fragment.
     */
    var currentUrl = ""

    val permissionInterceptor = PermissionInterceptor()

    /**
     * Null until initView builds it. Every use goes through ?., so calls made before then do
     * nothing.
     */
    var agentWeb: AgentWeb? = null

    /**
     * On each new title, refreshes the host title and caches the favicon under the host of the
     * page the WebView shows.
     */
    val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The title sync runs before the favicon work, so a failure below cannot block it.
            syncHistoryTitle(this@WebFragment)
            val icon = view?.favicon // 获取favicon对象
            // 保存favicon到本地
            if (icon != null) {
                try {
                    // A malformed or null page URL makes URI throw, and a detached fragment makes
                    // requireActivity throw. The catch below swallows both, leaving the icon
                    // uncached.
                    val mURI = URI(view.url)
                    val host = mURI.host
                    WebFileUtils.saveIconToCache(
                        requireActivity(),
                        host,
                        icon
                    ) // 调用保存图标到缓存的方法
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Returns early when the fragment is detached, its activity is finishing, or it is hidden, so
     * a background tab never pops a menu. One WebLongDialog is kept per fragment and reused. Its
     * onItemClick is replaced on every call, so only the latest handler receives the choice. The
     * items are posted after show, so the list reaches the dialog later on the main thread.
     */
    fun showLongPressMenu(list: ArrayList<String>, callback: Callback<Any, Any>) {
        if (activity == null) return
        if (!requireActivity().isFinishing) {
            if (isHidden) {
                return
            }
            if (longDialog == null) {
                longDialog = WebLongDialog(requireActivity())
                longDialog?.onItemClick = callback
            } else {
                longDialog?.onItemClick = callback
            }
            longDialog?.show(
                childFragmentManager, "longDialog"
            )
            longDialog?.itemsLiveData?.postValue(list)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0


        /**
         * Reads the WebView's current back/forward entry into currentHistoryItem, which is also
         * read by onCollectionEvent. Without a WebView the list is null and the field is reset to
         * null. The title is pushed to the activity only when it is non-empty, the fragment is
         * visible and the activity is a BrowseActivity. Hidden tabs therefore leave the shared
         * title alone.
         */
        @JvmStatic
        fun syncHistoryTitle(
            fragment: WebFragment,
        ) {
            val historyList: WebBackForwardList? = fragment.agentWeb?.webCreator?.getWebView()?.copyBackForwardList()
            fragment.currentHistoryItem = historyList?.currentItem
            val currentTitle: String =  fragment.currentHistoryItem?.title?: ""
            if (currentTitle.isNotEmpty() && !fragment.isHidden && (fragment.activity is BrowseActivity)) {
                (fragment.activity as BrowseActivity).updateTitle(currentTitle)
            }
        }
    }

    /**
     * Written by syncHistoryTitle and onPageFinished, and read by onCollectionEvent to decide what
     * gets collected.
     */
    var currentHistoryItem: WebHistoryItem? = null

    override fun initDataObserver() {

    }



    /**
     * The two argument keys written here are the ones initView reads back. Passing isMainUrl true
     * makes the first finished page also count as a search log entry.
     */
    object Factory {
        @JvmStatic
        fun newInstance(url: String, isMainUrl: Boolean): WebFragment {
            val fragment = WebFragment()
            val args = Bundle()
            args.putString("TYPE_URL_KEY", url)
            args.putBoolean("MAIN_URL_KEY", isMainUrl)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A one-shot flag: onPageFinished clears it after the first page, so only the initial load is
     * logged as a search.
     */
    var isMainUrl = false


    override fun initView() {
        // Missing arguments leave currentUrl empty and isMainUrl false. Missing keys fall back to
        // the same defaults.
        if (arguments != null) {
            currentUrl = requireArguments().getString("TYPE_URL_KEY", "")
            isMainUrl = requireArguments().getBoolean("MAIN_URL_KEY", false)
        }
        // The swipe-back gesture follows the stored setting and defaults to enabled. The same read
        // is repeated in onUpdateWebViewConfigEvent when the setting changes.
        val slideSwitch = MMKVUtil.get("slidekeyback", true) as Boolean
        swipeBackLayout?.setEnableGesture(slideSwitch)
        // The progress indicator is 1dp high.
        agentWeb = AgentWeb.with(requireActivity()) //传入Activity
            .setAgentWebParent(
                mDataBinding.coordinatorLayout,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT),
            ) //传入AgentWeb的父控件。
            .useDefaultIndicator(
                ResourcesCompat.getColor(resources, R.color.update_default_theme_color, null),
                dp2px(1, requireContext())
            )

            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
            .setAgentWebUIController(WebUiController()) //设置WebUI交互事件(如:AlertDialog,Toast)
            .setPermissionInterceptor(permissionInterceptor) //权限申请拦截器
            .useMiddlewareWebClient(webClient) // 添加中间件
            .useMiddlewareWebChrome(chromeClient) // 添加中间件
            .setAgentWebWebSettings(
                BrowserSettings(
                    requireActivity() as AppCompatActivity,
                    mDataBinding.coordinatorLayout
                )
            ) //自定义webSetting设置
            .addJavascriptInterface(
                "java_obj",
                JsBridge()
            ) //注入js
            .createAgentWeb()
            .ready()
            .go(currentUrl)

        agentWeb?.webCreator?.webView?.setOnLongClickListener(
            WebLongClickListener(this)
        )
        // agentWeb.back() is true when the WebView consumed the press by stepping back in its
        // history. Only when it is not consumed, and the activity is attached and not finishing,
        // does the press fall through to the activity.
        mDataBinding.backButton.setThrottledClick(200L) {
            if ((agentWeb != null && agentWeb?.back() == true) || activity == null || requireActivity().isFinishing) {
            } else {
                requireActivity().onBackPressed()
            }
        }

        // Forward moves only when the WebView has a forward entry; otherwise the click does
        // nothing.
        mDataBinding.advanceButton.setThrottledClick(200L) {
            if (agentWeb?.webCreator?.getWebView() == null || activity == null || requireActivity().isFinishing) {
                return@setThrottledClick
            }
            if (agentWeb?.webCreator?.getWebView()?.canGoForward() == true) {
                agentWeb?.webCreator?.getWebView()?.goForward()
            }
        }
        // The bottom-bar icons are vectors tinted black in code rather than in the resources.
        val vectorDrawable =
            VectorDrawableCompat.create(resources, R.drawable.web_back, null)
        vectorDrawable?.setTint(ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null))

        mDataBinding.backIcon.setImageDrawable(vectorDrawable)
        val setIconDrawable =
            VectorDrawableCompat.create(resources, R.drawable.icon_web_set, null)
        setIconDrawable?.setTint(ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null))
        mDataBinding.setIcon.setImageDrawable(setIconDrawable)
        val mainIconDrawable =
            VectorDrawableCompat.create(resources, R.drawable.icon_web_main, null)
        mainIconDrawable?.setTint(ResourcesCompat.getColor(resources, com.jallenia.ad.R.color.black, null))
        mDataBinding.mainIcon.setImageDrawable(mainIconDrawable)
        mDataBinding.mainIcon.setOnClickListener(ClickDispatcher(13, this))

        mDataBinding.setIcon.setOnClickListener(DispatchingClickListener(15, this))

    }

    /**
     * hostCallback stays null unless the activity implements WebHost. In that case every
     * openInNewWindow call made through ?. is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is WebHost) {
            hostCallback = context
        }
    }

    var longDialog: WebLongDialog? = null

    inner class JsBridge {
        @JavascriptInterface
        fun showSource(html: String) {
            // 这里可以处理接收到的 HTML 源代码
        }

    }

    var hostCallback: WebHost? = null

    /** The download snackbar's "查看": opens the downloads screen. */
    fun accessActivity(page: String) = DownloadActivity.start(requireActivity())

    override fun getLayoutId(): Int {
        return R.layout.fragment_web
    }

    override fun onDestroy() {
        super.onDestroy()
        if (agentWeb != null) {
            agentWeb?.destroy()
        }
    }

    /**
     * Dropped before super so the fragment keeps no reference to the activity it is leaving.
     */
    override fun onDetach() {
        hostCallback = null
        super.onDetach()
    }

    /**
     * Hiding pauses the WebView; showing resumes it and runs any reload postponed while hidden.
     * The title is then re-synced, because syncHistoryTitle skips the activity title while the
     * fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            agentWeb?.webLifeCycle?.onPause()
        } else {
            agentWeb?.webLifeCycle?.onResume()
            if(needsReload){
                needsReload = false
                agentWeb?.urlLoader?.reload()
            }
            syncHistoryTitle(this)
        }
    }

    /**
     * Declared below initView, but property initializers run at construction, so it already exists
     * when initView hands it to AgentWeb.
     */
    val webClient = object : WebViewClient() {

        // Each loaded resource retints the forward icon: black when the WebView can go forward,
        // otherwise web_bottom_bg, so the arrow looks inactive. A fresh drawable is created on
        // every call.
        override fun onLoadResource(view: WebView, url: String?) {
            val vectorDrawable = VectorDrawableCompat.create(
                resources,
                R.drawable.web_back2,
                null
            )
            vectorDrawable?.setTint(
                ResourcesCompat.getColor(
                    resources,
                    if (view.canGoForward()) com.jallenia.ad.R.color.black else R.color.web_bottom_bg,
                    null
                )
            )
            mDataBinding.advanceIcon.setImageDrawable(vectorDrawable)
            super.onLoadResource(view, url)
        }


        // && binds tighter than ||, so a URL matches when it has the first prefix and contains
        // /bd_page_type=1/, or when it has the second prefix alone. Matching URLs open in a new
        // WebFragment through the host, and returning true stops this WebView from loading them.
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            var url = request.url.toString()
            if (url.startsWith("https://m.baidu.com/from") && url.contains("/bd_page_type=1/") || url.startsWith(
                    "https://so.toutiao.com/search/jump?aid="
                )
            ) {
                hostCallback?.openInNewWindow(this@WebFragment, Factory.newInstance(url, false))
                return true
            }
            // Every other navigation updates currentUrl before the default handling decides how to
            // load it.
            this@WebFragment.currentUrl = url
            return super.shouldOverrideUrlLoading(view, request)
        }

        // Syncing at page start makes currentHistoryItem and the title follow the new entry before
        // the page finishes.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            syncHistoryTitle(this@WebFragment)
        }

        // Records the current history entry. The first finish of a main-url fragment writes a
        // SearchLogBean, and every finish with a non-empty url writes a BrowseLogBean. Both writes
        // are skipped in traceless mode. Each save runs in a new CoroutineScope on the IO
        // dispatcher, which is not tied to the fragment's lifecycle.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val history: WebBackForwardList = view.copyBackForwardList()
            val currentItem: WebHistoryItem? = history.currentItem
            this@WebFragment.currentHistoryItem = currentItem
            val title = currentItem?.title ?: ""
            val newUrl = currentItem?.url ?: ""
            if (isMainUrl) {
                // Cleared before the empty-url check, so even a finish with no url uses up the
                // one-shot flag.
                isMainUrl = false
                //保存输入记录
                if (!TextUtils.isEmpty(newUrl)) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val searchLogBean =
                        SearchLogBean(
                            date = currentTimeMillis,
                            title = title,
                            url = newUrl
                        )
                    // The traceless setting is read on every finish, so toggling it affects the
                    // very next page.
                    if (!(MMKVUtil.get("tracelessMode", false) as Boolean)) {
                        CoroutineScope(IoDispatcherHolder.io).launch() {
                            val saveSearchLogCoroutine = SuspendSaveSearchLog(searchLogBean)
                            saveSearchLogCoroutine.invoke()
                        }
                    }
                }
            }
            //保存浏览记录（网页不为空）
            if (!TextUtils.isEmpty(newUrl)
            ) {
                val currentTimeMillis = System.currentTimeMillis()
                val browseLogBean =
                    BrowseLogBean(
                        date = currentTimeMillis,
                        title = title,
                        url = newUrl
                    )
                if (!(MMKVUtil.get("tracelessMode", false) as Boolean)) {
                    CoroutineScope(IoDispatcherHolder.io).launch() {
                        val saveBrowseLogCoroutine = SuspendSaveBrowseLog(browseLogBean)
                        saveBrowseLogCoroutine.invoke()
                    }
                }
            }
        }
    }

    /**
     * Only the visible fragment that has a current history entry with a non-empty url reacts.
     * Several WebFragments can receive the same event, and this stops hidden ones from saving too.
     * The entry is saved with isCollection = 1 and a null title becomes "". In traceless mode
     * nothing is saved and no toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionEvent(message: CollectionEvent) {
        if (currentHistoryItem == null || isHidden) {
            return
        } else {
            val url = currentHistoryItem?.url
            val title = currentHistoryItem?.title
            if (url.isNullOrEmpty()) return
            val newTitle = if (title.isNullOrEmpty()) {
                ""
            } else {
                title
            }
            //收藏成功
            val currentTimeMillis = System.currentTimeMillis()
            val browseHistoryBean =
                BrowseLogBean(
                    title = newTitle,
                    url = url,
                    date = currentTimeMillis,
                    isCollection = 1
                )
            if (!(MMKVUtil.get("tracelessMode", false) as Boolean)) {
                CoroutineScope(IoDispatcherHolder.io).launch() {
                    val suspendSaveBrowseLog = SuspendSaveBrowseLog(browseHistoryBean)
                    suspendSaveBrowseLog.invoke()
                }
                showToast("收藏成功")
            }
        }

    }

    /**
     * EventBus dispatches on parameter type, so this overload and the one below receive different
     * events despite sharing a name. A hidden or detaching fragment drops this event outright
     * rather than postponing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebViewConfigEvent(message: UpdateWebViewState) {
        if (isHidden || activity == null || requireActivity().isFinishing) {
            return
        }
        //重新加载网页
        agentWeb?.urlLoader?.reload()
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Re-applies the swipe-back setting right away. The reload waits through needsReload when the
     * fragment is hidden, so every open fragment picks up the new config by the time it is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebViewConfigEvent(message: UpdateWebViewConfigEvent) {
        val slideSwitch = MMKVUtil.get("slidekeyback", true) as Boolean
        swipeBackLayout?.setEnableGesture(slideSwitch)
        //重新加载网页，隐藏时等到再次显示后加载
        if (!isHidden) {
            agentWeb?.urlLoader?.reload()
        } else {
            needsReload = true
        }
    }
}
