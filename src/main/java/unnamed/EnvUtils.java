/*
 * Two package-manager lookups; both turn NameNotFoundException into a default value instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jallenia.webbrowse.App;

/** What the Alipay SDK reports about the phone's apps. */
public final class EnvUtils {
    /** When the app was first installed (ms since the epoch), or "" when unknown. */
    public static String getFuValue(Context context, BizContext bizContext) {
        try {
            // The long firstInstallTime is returned as its decimal text.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the package is installed on the phone. */
    public static boolean checkPackage(String packageName) {
        try {
            // Uses the app-wide context from App.ContextHolder rather than a caller's, with flags
            // 0, so only the package's presence is checked.
            App.ContextHolder.INSTANCE.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
