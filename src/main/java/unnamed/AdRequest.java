/*
 * Mutable bag of one ad request's settings, filled field by field and read by AdHttpClient.
 */
package unnamed;

/**
 * One ad request: url is where it goes when degraded, targetUrl where a non-degraded attempt goes
 * (when empty, the request URL), host an explicit host for the fallback check.
 */
public class AdRequest {
    public String url;
    public String targetUrl;
    public String host;
    public boolean secure;
    public int requestType;
    public int requestMode;
    /**
     * Defaults to 5000 ms, but AdHttpClient reads fallbackTimeout instead, which defaults to 0.
     */
    public int timeout = 5000;
    public DegradeStrategy.DegradeMode degradeMode;
    public int fallbackTimeout;

    public AdRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetUrl() {
        // Both null and empty fall back to url; for example, targetUrl "" gives url.
        return targetUrl == null || targetUrl.isEmpty() ? url : targetUrl;
    }

    public String getHost() {
        return host;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }
}
