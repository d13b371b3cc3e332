/*
 * Shows one web page, taken from the "url" intent extra, inside a plain Activity. onCreate styles
 * the status bar and sets the layout. initWebView then sizes the top spacer, builds a
 * ContextWebView, adds it to the page container, applies the preLoadWeb settings and attaches its
 * clients before the URL is loaded. Any exception during setup or loading is caught, which leaves
 * the activity open. onDestroy destroys the WebView only if it was created.
 */
package com.jallenia.webbrowse.ui.base

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.BrowserWebViewClient
import unnamed.ContextWebView
import unnamed.TitleUpdatingChromeClient
import unnamed.WebSettingsHelper

/**
 * 网页广告子页面
 */
open class WebViewActivity : Activity() {

    //==============================     以下是SDK页面部分       ===========================
    private lateinit var webView: ContextWebView
    private lateinit var adContainer: LinearLayout
    private lateinit var backButton: ImageView
    /**
     * Unlike the other views, this is public so code outside this class can reach it.
     */
    lateinit var titleView: TextView

    fun initWebView() {
        // 顶部占位高度设为状态栏高度
        val topView = findViewById<View>(R.id.main_top)
        val systemResources = Resources.getSystem()
        // Reads the framework's status_bar_height dimension, in pixels, through the system
        // resources.
        val statusBarHeight = systemResources.getDimensionPixelSize(
            systemResources.getIdentifier("status_bar_height", "dimen", "android")
        )
        val layoutParams = topView.layoutParams
        // Reassigning layoutParams requests a new layout, so this is skipped when the height
        // already matches.
        if (layoutParams.height != statusBarHeight) {
            layoutParams.height = statusBarHeight
            topView.layoutParams = layoutParams
        }

        webView = ContextWebView(applicationContext)
        // Third-party cookies are accepted for this WebView only, through the global
        // CookieManager.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        // WebSettingsHelper is applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebSettingsHelper.configureSettings(webView.settings)
        }

        findViewById<ImageView>(R.id.iv_web_close).setOnClickListener {
            finish()
        }

        // 通用初始化
        adContainer = findViewById<LinearLayout>(com.jallenia.ad.R.id.ll_adpage)
        adContainer.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        backButton = findViewById<ImageView>(R.id.iv_sgad_back)
        titleView = findViewById<TextView>(R.id.tv_sgad_title)

        // Both this back button and iv_web_close just finish the activity.
        backButton.setOnClickListener {
            finish()
        }

        // Settings go on before the clients are attached and before onCreate calls loadUrl.
        preLoadWeb(webView)

        webView.webViewClient = BrowserWebViewClient(this)
        webView.webChromeClient = TitleUpdatingChromeClient(this)

    }

    private fun preLoadWeb(webView: WebView) {
        webView.requestFocusFromTouch()
        val webSettings = webView.settings
        webSettings.setSupportZoom(true) //支持缩放
        // Fixed at 100 so page text ignores the system font size setting.
        webSettings.textZoom = 100
        webSettings.builtInZoomControls = true //显示放大缩小按钮
        webSettings.displayZoomControls = false //隐藏缩放按钮
        webSettings.javaScriptEnabled = true //启用JS
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true //设置加载进来的页面自适应手机屏幕
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.supportMultipleWindows()
        // With multiple windows turned off, links that ask for a new window load in this same
        // WebView.
        webSettings.setSupportMultipleWindows(false)
        webSettings.allowFileAccess = true // 即 Webview 可以加载 file://这种形式Uri,如本地图
        webSettings.setNeedInitialFocus(true)
        webSettings.loadsImagesAutomatically = true // 支持自动加载图片
        webSettings.setDatabaseEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.setLayerType(View.LAYER_TYPE_NONE, null)

        // https页面只允许加载http的图片与媒体，不加载http脚本
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nightMode = MMKVUtil.get("nightPattern", 1) as Int
        val isDarkMode = nightMode == 1
        ImmersionBar.with(this)
            .transparentStatusBar() // 全透明状态栏
            .statusBarDarkFont(isDarkMode)
            .init()

        setContentView(R.layout.activity_webview_sg)


        try {
            initWebView()
            val url = intent.getStringExtra("url")

            webView.loadUrl(url)
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        // The guard is needed because initWebView can throw before webView is assigned, for
        // example if a view lookup fails.
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val NONE = 0
    }

}
