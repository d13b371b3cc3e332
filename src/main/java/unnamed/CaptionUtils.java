/*
 * Wraps two platform calls: one allows system-generated notification contextual actions, and one
 * reads a format's caption service number, or -1 when it is unset.
 */
package unnamed;

import android.app.Notification;
import android.media.MediaFormat;

public final class CaptionUtils {
    public static void setContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }
}
