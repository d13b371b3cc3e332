package unnamed;

import android.content.Context;

/** Reads a phone maker's device id (OAID) from its system service; null when it cannot. */
public interface DeviceIdProvider {
    String getDeviceId(Context context);
}
