// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb, not served): the WebView cookies and disk cache.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** The cookies the WebView holds for url, or null. */
    public static String getCookiesByUrl(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    public static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /** Deletes the WebView's cached pages and web storage. */
    public static void clearDiskCache(Context context) {
        WebStorage.getInstance().deleteAllData();
        File[] dirs = context.getCacheDir().listFiles();
        if (dirs == null) return;
        for (File dir : dirs) {
            String name = dir.getName().toLowerCase();
            if (name.startsWith("webview") || name.startsWith("org.chromium") || name.equals("agentweb-cache")) delete(dir);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
