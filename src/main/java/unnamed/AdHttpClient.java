/*
 * Makes one blocking HTTP GET for an AdRequest and returns the whole body. The request's
 * degradeMode picks the URL and its fallbackTimeout sets the limits. Non-2xx answers throw
 * AdRequestException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs one attempt of an ad request: a GET to the URL its degrade mode picks, within its fallback timeout. */
public final class AdHttpClient {
    public AdResponse execute(AdRequest request) throws IOException, AdRequestException {
        // A request with no degrade mode counts as not degraded, so the target URL is used.
        boolean degraded = request.degradeMode != null && request.degradeMode.isDegraded();
        URL url = new URL(degraded ? request.getUrl() : request.getTargetUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Both limits use fallbackTimeout, not timeout; for HttpURLConnection, 0 means no
            // limit.
            connection.setConnectTimeout(request.fallbackTimeout);
            connection.setReadTimeout(request.fallbackTimeout);
            int status = connection.getResponseCode();
            // Integer division accepts 200 to 299: 204 / 100 is 2, while 302 / 100 is 3 and
            // throws.
            if (status / 100 != 2) {
                throw new AdRequestException(status, "HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new AdResponse(out.toByteArray());
            }
        } finally {
            // Runs on success and on every thrown exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
