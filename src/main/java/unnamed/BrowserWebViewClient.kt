/*
 * Loads http and https in the WebView and hands other schemes, such as tel:, to an ACTION_VIEW
 * intent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps http(s) pages in the WebView; other schemes go to the app that handles them, if any. */
class BrowserWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        // runCatching drops the failure when no app can open the link; returning true still stops
        // the WebView from loading it.
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))) }
        return true
    }
}
