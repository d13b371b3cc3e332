/*
 * setSafeBrowsingEnabled exists only from API 26 on, so calling this on older releases fails.
 */
package unnamed

import android.webkit.WebSettings

/** WebView settings of the web pages shown on Android 8 and later. */
object WebSettingsHelper {
    fun configureSettings(settings: WebSettings) {
        settings.safeBrowsingEnabled = false
    }
}
