/*
 * A WebChromeClient tied to one WebViewActivity: progress goes to the base unchanged, and only
 * received titles touch the activity's title view.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jallenia.webbrowse.ui.base.WebViewActivity;

/**
 * Shows the page title in the activity's title view; titles that look like URLs are shown empty.
 */
public final class TitleUpdatingChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public TitleUpdatingChromeClient(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int n) {
        super.onProgressChanged(webView, n);
    }

    @Override
    public final void onReceivedTitle(final WebView webView, final String s) {
        super.onReceivedTitle(webView, s);
        final WebViewActivity activity = this.activity;
        if (TextUtils.isEmpty(s) || s.startsWith("http") || s.startsWith("www.")) {
            activity.titleView.setText("");
            return;
        }
        activity.titleView.setText(s);
    }
}
