/*
 * Reads an OAID from a device-id service: the first call binds to it, then every call asks the
 * bound service whether it is supported and, if so, for the id. Any failure along the way gives
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

/**
 * Keeps binding state across calls: initialize sets openDeviceId and supported once, and
 * initialized records that it ran.
 */
public final class LenovoDeviceIdFetcher implements DeviceIdProvider {
    public OpenDeviceId openDeviceId;
    public boolean initialized = false;
    public boolean supported = false;

    /**
     * Returns null when the service is unsupported, not yet connected or failing.
     */
    @Override
    public final String getDeviceId(Context context) {
        // Binding is tried only once per instance; a failed bind is never retried.
        if (!initialized) {
            initialize(context);
        }
        // supported is bindService's result, so a refused bind makes this and every later call
        // return null.
        if (supported) {
            boolean serviceSupported = false;
            // A RemoteException from isSupported counts as unsupported; one from getOaid below is
            // printed and also gives null.
            try {
                DeviceIdInterface service = openDeviceId.service;
                if (service != null) {
                    serviceSupported = service.isSupported();
                }
            } catch (RemoteException e) {
                // treated as unsupported
            }
            // A null service or one reporting no support skips straight to null, without the
            // context check below.
            if (serviceSupported) {
                // Checked only after the service reports support.
                if (openDeviceId.context == null) {
                    throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
                }
                String oaid = null;
                try {
                    DeviceIdInterface service = openDeviceId.service;
                    if (service != null) {
                        oaid = service.getOaid();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return oaid;
            }
        }
        return null;
    }

    private void initialize(Context context) {
        // The caller's context is stored in openDeviceId and is the one that performs the bind.
        openDeviceId = new OpenDeviceId();
        openDeviceId.context = context;
        openDeviceId.connection = new DeviceIdServiceConnection(openDeviceId);
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
        // bindService only starts the connection, so the service may still be null on early calls,
        // which yields null.
        supported = openDeviceId.context.bindService(intent, openDeviceId.connection, Context.BIND_AUTO_CREATE);
        initialized = true;
    }
}
