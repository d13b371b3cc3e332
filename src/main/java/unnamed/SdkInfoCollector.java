/*
 * Adds an environment report to the parameters before the base builder assembles the request.
 * collectInfo gathers a stored query, the process uid, a package check, the pid, a device
 * identifier and another environment value into JSON, logs the query, and puts the JSON under
 * "ap_req". Any exception while gathering is logged and the entry is skipped, but
 * super.collectInfo always runs.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.jallenia.webbrowse.App;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfoCollector extends BasePacketBuilder {
    @Override
    public final String getSdkVersion() {
        return "5.0.0";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JSONObject getSdkConfig() throws JSONException {
        return BasePacketBuilder.createActionJson("sdkConfig", "obtain");
    }

    @Override
    public final String collectInfo(BizContext bizContext, HashMap<String, String> params, HashMap<String, String> extraParams) throws JSONException {
        // This map is filled only at the end of a fully successful try, so after a failure
        // extraParams gets no new entry.
        HashMap collected = new HashMap();
        try {
            Holder query = ApQueryStore.load();
            JSONObject json = new JSONObject();
            // The biz context's own context is preferred; without one, the application context
            // from the app holder is used.
            Context context = bizContext != null ? bizContext.context : null;
            if (context == null) {
                context = App.ContextHolder.INSTANCE.getContext().getApplicationContext();
            }
            String fuValue = EnvUtils.getFuValue(context, bizContext);
            String deviceId = DeviceIdUtils.getDeviceId(context, bizContext);
            // Flag 3 is NO_PADDING|NO_WRAP, which gives a one-line Base64 string with no '='
            // padding; with no stored query, an empty string is used.
            json.put("ap_q", query != null ? Base64.encodeToString((byte[]) query.value, 3) : "");
            json.put("ap_link_token", bizContext != null ? bizContext.linkToken : "");
            int i;
            try {
                i = android.os.Process.myUid();
            } catch (Throwable th) {
                Log.e("SdkInfoCollector", "uid", th);
                // If the uid call throws, -200 is reported instead.
                i = -200;
            }
            json.put("u_pd", String.valueOf(i));
            // falls back to the default package when the list has no entry
            String packageName = "com.eg.android.AlipayGphone";
            try {
                packageName = PayAppList.apps.get(0).packageName;
            } catch (Throwable ignored) {
            }
            json.put("u_lk", String.valueOf(EnvUtils.checkPackage(packageName)));
            // Without a biz context, the pid field is "_".
            json.put("u_pi", String.valueOf(bizContext != null ? bizContext.pid : "_"));
            json.put("u_fu", fuValue);
            json.put("u_oi", deviceId);
            collected.put("ap_req", json.toString());
            StringBuilder builder = new StringBuilder();
            String encodedQuery = "";
            if (query != null) {
                encodedQuery = Base64.encodeToString((byte[]) query.value, 3);
            }
            // The logged value is the encoded query and the environment value joined by "|", for
            // example "abc|xyz".
            EventLogger.logEvent(bizContext, "biz", "ap_q", builder.append(encodedQuery).append("|").append(fuValue).toString());
        } catch (Exception e) {
            EventLogger.logException(bizContext, "biz", "APMEx1", e);
        }
        // extraParams is changed in place before the base call, so the caller's map keeps the
        // added entry.
        extraParams.putAll(collected);
        Logger.info("mspl", "cf " + extraParams.keySet());
        return super.collectInfo(bizContext, params, extraParams);
    }
}
