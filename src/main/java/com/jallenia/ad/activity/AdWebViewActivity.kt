/*
 * Opens the URL extra in a WebView with JavaScript on, shows the title extra in the bar, and
 * starts from start(). Back walks the page history before closing, and the WebView is destroyed
 * with the activity.
 */
package com.jallenia.ad.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.ad.R

/** Landing page of a local ad. */
class AdWebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_ad)
        findViewById<TextView>(R.id.tv_ad_web_title).text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        findViewById<android.view.View>(R.id.iv_ad_web_back).setOnClickListener { finish() }
        webView = findViewById(R.id.wv_ad)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is destroyed before super so its resources go with the screen.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /** Does nothing without a URL. */
        fun start(context: Context, url: String?, title: String?) {
            // A null or empty URL opens nothing; a null title shows as empty text.
            if (url.isNullOrEmpty()) return
            context.startActivity(
                Intent(context, AdWebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
