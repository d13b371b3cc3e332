/*
 * Static one-call wrappers over platform APIs: reading a color component, clearing a decode's
 * preferred color space, and registering a broadcast receiver with a permission, a handler and a
 * flags value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;

import com.bytedance.pangle.receiver.a;

public final class ColorCompat {
    public static float getRed(Color color) {
        // Component 0 is the first component in the color's own color space.
        return color.getComponent(0);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static Intent registerReceiverCompat(Context context, a receiver, IntentFilter intentFilter, String broadcastPermission, Handler handler) {
        return context.registerReceiver(receiver, intentFilter, broadcastPermission, handler, 2);
    }
}
