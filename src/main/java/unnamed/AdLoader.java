/*
 * Loads an ad through up to two HTTP attempts on the same AdRequest. A first, non-degraded attempt
 * runs only when the target host passes shouldUseFallback. A degraded attempt follows whenever the
 * first gave no data or failed in a way that allows a retry. doRequest writes the chosen
 * DegradeMode and timeout onto the request before AdHttpClient runs it, so the request object
 * carries state between the steps. Each public method first calls validateRequest.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URL;

public final class AdLoader {
    /**
     * Set only by ensureInstance, which creates it on first call; the constructor also runs
     * AdConfig2.init.
     */
    public static AdLoader instance = null;

    public AdLoader() {
        AdConfig2.init();
    }

    public static AdResponse loadAd(AdRequest adRequest) throws AdRequestException {
        validateRequest(adRequest);
        // Mode 2 for secure requests, 1 otherwise, set before either attempt.
        if (adRequest.secure) {
            adRequest.setRequestMode(2);
        } else {
            adRequest.setRequestMode(1);
        }

        AdResponse response = null;
        boolean hasRetry = false;
        long startMillis = 0L;
        if (shouldUseFallback(adRequest)) {
            validateRequest(adRequest);
            boolean hasFallbackConfig;
            try {
                // The flag is true when the target URL differs from the request URL, the type is
                // not 5 and AdConfig2.enableFallback is set; it falls back to true when the host
                // check fails or throws.
                if (shouldUseFallback(adRequest)) {
                    String destURL = adRequest.getTargetUrl();
                    boolean destSecure = !adRequest.getUrl().equals(destURL) && adRequest.requestType != 5 && AdConfig2.enableFallback;
                    hasFallbackConfig = destSecure;
                } else {
                    hasFallbackConfig = true;
                }
            } catch (Throwable ignored) {
                hasFallbackConfig = true;
            }

            try {
                DegradeStrategy.DegradeMode degradeMode;
                startMillis = SystemClock.elapsedRealtime();
                if (adRequest.requestType == 4) {
                    degradeMode = DegradeStrategy.DegradeMode.FIX_NONDEGRADE;
                } else if (adRequest.requestType != 5 && hasFallbackConfig) {
                    degradeMode = DegradeStrategy.DegradeMode.FIRST_NONDEGRADE;
                } else {
                    degradeMode = DegradeStrategy.DegradeMode.NEVER_GRADE;
                }

                int timeout = 5000;

                try {
                    validateRequest(adRequest);
                    timeout = adRequest.timeout;
                    int sdkTimeout = AdConfig2.defaultTimeout;
                    // Only types other than 4 and 5 with fallback allowed are capped: an 8000 ms
                    // request with a 3000 ms SDK default runs its first attempt for 3000 ms.
                    if (adRequest.requestType != 4 && adRequest.requestType != 5 && timeout >= sdkTimeout && hasFallbackConfig) {
                        timeout = sdkTimeout;
                    }
                } catch (Throwable ignored) {
                    timeout = 5000;
                }

                response = doRequest(adRequest, degradeMode, timeout);
            } catch (AdRequestException e) {
                // Error 21 on a type-2 request, or any failure when fallback is not allowed, ends
                // the load; otherwise the degraded attempt below runs in a by-error mode.
                if (e.errorCode == 21 && adRequest.requestType == 2) {
                    throw e;
                }

                if (!hasFallbackConfig) {
                    throw e;
                }

                hasRetry = true;
            }
        }

        // Also reached when no first attempt ran, since response then stays null.
        if (response == null || response.data == null || response.data.length <= 0) {
            DegradeStrategy.DegradeMode degradeMode;
            if (adRequest.requestType == 4) {
                degradeMode = hasRetry ? DegradeStrategy.DegradeMode.FIX_DEGRADE_BYERROR : DegradeStrategy.DegradeMode.FIX_DEGRADE_ONLY;
            } else {
                degradeMode = hasRetry ? DegradeStrategy.DegradeMode.DEGRADE_BYERROR : DegradeStrategy.DegradeMode.DEGRADE_ONLY;
            }

            long consume = 0L;
            int timeout2 = 5000;

            try {
                validateRequest(adRequest);
                if (startMillis != 0L) {
                    consume = SystemClock.elapsedRealtime() - startMillis;
                }

                int requestTimeout = adRequest.timeout;
                if (adRequest.requestType != 4 && adRequest.requestType != 5) {
                    // The degraded attempt gets the time left over, or at most 1000 ms when little is left
                    long availableTimeout = (long)requestTimeout - consume;
                    // Example: a 3000 ms timeout with 1500 ms spent leaves 1500; with 2500 ms
                    // spent only 500 is left, so min(1000, 3000) gives 1000. With no first
                    // attempt, consume stays 0.
                    if (consume < (long)requestTimeout && availableTimeout >= 1000L) {
                        timeout2 = (int)availableTimeout;
                    } else {
                        timeout2 = Math.min(1000, requestTimeout);
                    }
                } else {
                    timeout2 = requestTimeout;
                }
            } catch (Throwable ignored) {
            }

            response = doRequest(adRequest, degradeMode, timeout2);
        }

        return response;
    }

    /**
     * Failures other than AdRequestException are printed and rethrown as AdRequestException with a
     * fixed message, so callers handle one exception type.
     */
    public static AdResponse doRequest(AdRequest adRequest, DegradeStrategy.DegradeMode degradeMode, int timeout) throws AdRequestException {
        AdResponse response = null;

        try {
            validateRequest(adRequest);
            adRequest.degradeMode = degradeMode;
            adRequest.fallbackTimeout = timeout;
            response = new AdHttpClient().execute(adRequest);
            return response;
        } catch (AdRequestException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new AdRequestException("未知的错误");
        }
    }

    public static boolean shouldUseFallback(AdRequest adRequest) throws AdRequestException {
        validateRequest(adRequest);

        try {
            String url = adRequest.getTargetUrl();
            // An empty target URL skips the first attempt; a malformed URL or any other error
            // returns true.
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            URL u = new URL(url);
            String host = u.getHost();
            // A host set on the request overrides the one parsed from the target URL.
            String host2 = !TextUtils.isEmpty(adRequest.getHost()) ? adRequest.getHost() : host;
            return AdConfig2.isHostAllowed(host2);
        } catch (Throwable ignored) {
            return true;
        }
    }

    public static void ensureInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }

    }

    public static void validateRequest(AdRequest adRequest) throws AdRequestException {
        // Null and "" are both rejected.
        if (adRequest.getUrl() == null || "".equals(adRequest.getUrl())) {
            throw new AdRequestException("request url is empty");
        }
    }
}
