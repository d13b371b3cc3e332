package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * Serves as a request whose URL, headers, body and content type are public fields that the
 * overriding getters return as they stand.
 */
public final class RequestPayload extends BaseRequest
{
	@Override
	public final Map<String, String> getExtraHeaders()
	{
		// Extra headers are always null.
		return null;
	}

	public Map<String, String> headers = null;

	@Override
	public final Map<String, String> getHeaders()
	{
		return headers;
	}

	/**
	 * Defaults to empty, so the request has no address until a caller assigns one.
	 */
	public String url = "";

	@Override
	public final String getUrl()
	{
		return url;
	}

	public byte[] body = null;

	@Override
	public final byte[] getBody()
	{
		return body;
	}

	public String contentType = null;

	@Override
	public final String getContentType()
	{
		// A null or empty contentType falls back to the base class's content type.
		if (!TextUtils.isEmpty(contentType))
		{
			return contentType;
		}

		return super.getContentType();
	}
}
