/*
 * Subclasses supply the URL, headers, extra headers and body bytes. The content type defaults to a
 * UTF-8 form-encoded body unless a subclass overrides it.
 */
package unnamed;

import java.util.Map;

/** An HTTP request: where it goes, its headers and body, and the body's content type. */
public abstract class BaseRequest {
    public abstract String getUrl();

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getExtraHeaders();

    public abstract byte[] getBody();

    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
