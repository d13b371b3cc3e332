/*
 * A Robolectric test opens WebViewActivity with a url extra and checks that its WebView loads that
 * URL, uses compatibility mixed content mode, shows received page titles but not titles that are
 * URLs, and closes from its close button.
 */
package com.jallenia.webbrowse

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.jallenia.ubrowser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun loadsUrlExtraShowsPageTitleButNotUrlTitlesAndCloses() {
        val url = "http://agreement.example/policy?appId=1"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The WebView is added at run time as the first child of the ad module's container view.
        val webView = activity.findViewById<LinearLayout>(com.jallenia.ad.R.id.ll_adpage).getChildAt(0) as WebView
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // A secure page loads no plain-http script.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.settings.mixedContentMode)

        val chrome = shadowOf(webView).webChromeClient
        // Titles are fed straight to the chrome client, so no page has to load.
        chrome.onReceivedTitle(webView, "隐私政策")
        assertEquals("隐私政策", activity.titleView.text.toString())
        chrome.onReceivedTitle(webView, "https://agreement.example/policy")
        // A title that is itself a URL leaves the title view empty.
        assertEquals("", activity.titleView.text.toString())
        activity.findViewById<View>(R.id.iv_web_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
