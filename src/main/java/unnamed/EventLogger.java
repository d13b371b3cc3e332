/*
 * Writes to Logcat under the tag EventLogger as category/name: events at info level, and
 * exceptions at error level with their stack trace.
 */
package unnamed;

import android.util.Log;

/** The Alipay SDK's event log: one line per event or caught exception. */
public final class EventLogger {
    public static void logEvent(BizContext bizContext, String category, String name, String value) {
        Log.i("EventLogger", category + "/" + name + ": " + value);
    }

    public static void logException(BizContext bizContext, String category, String name, Throwable error) {
        Log.e("EventLogger", category + "/" + name, error);
    }
}
