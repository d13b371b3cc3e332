// Stand-in for AgentWeb (com.just.agentweb, not served): a plain WebView with a top progress bar in a FrameLayout added to the given parent; the builder sets its clients, settings, JavaScript interfaces and the first url.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class AgentWeb {
    private static final Map<WebView, AbsAgentWebUIController> UI_CONTROLLERS = new WeakHashMap<>();

    private final FrameLayout mFrame;
    private final WebView mWebView;
    private final PermissionInterceptor mPermissionInterceptor;

    /** Gives the page's WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Pauses and resumes the page with its host. */
    public interface WebLifeCycle {
        void onPause();

        void onResume();
    }

    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    static AbsAgentWebUIController uiControllerOf(WebView webView) {
        synchronized (UI_CONTROLLERS) {
            return UI_CONTROLLERS.get(webView);
        }
    }

    private AgentWeb(AgentBuilder b) {
        mPermissionInterceptor = b.permissionInterceptor;
        mWebView = new WebView(b.activity);
        mFrame = new FrameLayout(b.activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (b.indicatorHeight > 0) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(android.content.res.ColorStateList.valueOf(b.indicatorColor));
            mFrame.addView(indicator, new FrameLayout.LayoutParams(-1, b.indicatorHeight));
        }
        if (b.parent != null) b.parent.addView(mFrame, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
        synchronized (UI_CONTROLLERS) {
            if (b.uiController != null) UI_CONTROLLERS.put(mWebView, b.uiController);
        }
        WebViewClient client = b.webClient != null ? b.webClient : new WebViewClient();
        client.mActivity = b.activity;
        client.mOpenOtherPageWays = b.openOtherPageWays;
        mWebView.setWebViewClient(client);
        WebChromeClient chrome = b.chromeClient != null ? b.chromeClient : new WebChromeClient();
        chrome.mIndicator = indicator;
        mWebView.setWebChromeClient(chrome);
        IAgentWebSettings<?> settings = b.settings != null ? b.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        settings.toSetting(mWebView);
        if (settings instanceof AbsAgentWebSettings) {
            AbsAgentWebSettings abs = (AbsAgentWebSettings) settings;
            abs.bindAgentWeb(this);
            abs.setDownloader(mWebView, (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            });
        }
        for (Map.Entry<String, Object> js : b.javascriptInterfaces.entrySet()) {
            mWebView.addJavascriptInterface(js.getValue(), js.getKey());
        }
    }

    /** Kept for the builder chain: the page is ready once created. */
    public AgentWeb ready() {
        // This does nothing in the stub, because the constructor has already applied the clients,
        // settings and JavaScript interfaces. In AgentWeb, createAgentWeb() returns a PreAgentWeb,
        // and its ready() is the call that does that setup.
        return this;
    }

    /** Loads url; an empty url loads nothing. */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) mWebView.loadUrl(url);
        return this;
    }

    /** Steps back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onResume() {
                mWebView.onResume();
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void reload() {
                mWebView.reload();
            }
        };
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    /** Takes the page out of its parent and destroys the WebView. */
    public void destroy() {
        if (mFrame.getParent() instanceof ViewGroup) ((ViewGroup) mFrame.getParent()).removeView(mFrame);
        mFrame.removeAllViews();
        synchronized (UI_CONTROLLERS) {
            UI_CONTROLLERS.remove(mWebView);
        }
        mWebView.destroy();
    }

    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor;
        int indicatorHeight;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        AbsAgentWebUIController uiController;
        PermissionInterceptor permissionInterceptor;
        WebViewClient webClient;
        WebChromeClient chromeClient;
        IAgentWebSettings<?> settings;
        final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A progress bar of the given colour and height (px) over the top of the page. */
        public AgentBuilder useDefaultIndicator(int color, int height) {
            indicatorColor = color;
            // The stub uses height as pixels and tints the bar with color as it is given, so -1
            // gives a white bar. AgentWeb's builder reads the height in dp and treats -1 as its
            // default colour.
            indicatorHeight = height;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AbsAgentWebUIController controller) {
            uiController = controller;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            permissionInterceptor = interceptor;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(WebViewClient client) {
            // A second call here replaces the first client. AgentWeb instead links each middleware
            // client into a chain.
            webClient = client;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(WebChromeClient client) {
            // The chrome client is replaced in the same way here, while AgentWeb chains these too.
            chromeClient = client;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings<?> webSettings) {
            settings = webSettings;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
