/*
 * Holds the binding state for a service. The volatile service field makes a value set on one
 * thread visible to readers on others.
 */
package unnamed;

import android.content.Context;

/** The binding to the ZUI device-id service: the service is null until the connection comes up. */
public final class OpenDeviceId {
    public Context context;
    public DeviceIdServiceConnection connection;
    public volatile DeviceIdInterface service;
}
