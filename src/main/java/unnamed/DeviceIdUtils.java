/*
 * Reads Settings.Secure.ANDROID_ID through the context's ContentResolver, turning a missing value
 * into an empty string so callers never get null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device id the Alipay SDK sends: the phone's Android id. */
public final class DeviceIdUtils {
    public static String getDeviceId(Context context, BizContext bizContext) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
