/*
 * A WebView subclass built from a Context alone, with nothing added.
 */
package unnamed

import android.content.Context
import android.webkit.WebView

class ContextWebView(context: Context) : WebView(context)
