// Stand-in for AgentWeb's middleware WebViewClient (com.just.agentweb, not served): http(s) links load in the page; any other link (another app's scheme, intent:) opens in that app after the user agrees.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    Activity mActivity;
    DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String scheme = request.getUrl().getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || mActivity == null) return false;
        if (mOpenOtherPageWays == DefaultWebClient.OpenOtherPageWays.ASK && !mActivity.isFinishing()) {
            new AlertDialog.Builder(mActivity)
                    .setMessage("是否打开其他应用")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("打开", (dialog, which) -> {
                        try {
                            mActivity.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE));
                        } catch (Exception ignored) {
                        }
                    })
                    .show();
        }
        return true;
    }
}
