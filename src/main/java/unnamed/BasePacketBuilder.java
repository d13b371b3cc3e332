/*
 * Subclasses give the SDK version, an on switch and a config object. collectInfo merges the two
 * parameter maps into one JSON string, and createActionJson builds the small type/method object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Builds the data of one Alipay SDK request packet. */
public abstract class BasePacketBuilder {
    public abstract String getSdkVersion();

    public abstract boolean isEnabled();

    public abstract JSONObject getSdkConfig() throws JSONException;

    /** The request data: params, then extraParams, as one JSON object (a later key wins). */
    public String collectInfo(BizContext bizContext, HashMap<String, String> params, HashMap<String, String> extraParams) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        // For example, params {a: "1"} with extraParams {a: "2"} yields {"a":"2"}. Every value is
        // stored as a JSON string.
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json.toString();
    }

    /** An action object: {"type": type, "method": method}. */
    public static JSONObject createActionJson(String type, String method) throws JSONException {
        JSONObject action = new JSONObject();
        action.put("type", type);
        action.put("method", method);
        return action;
    }
}
