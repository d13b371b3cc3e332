/*
 * Binding callbacks that keep OpenDeviceId.service current: it is set on connect and cleared on
 * disconnect, so it is null before the first connection and after a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/** Puts the bound ZUI device-id service into its {@link OpenDeviceId}, and takes it out when it goes. */
public final class DeviceIdServiceConnection implements ServiceConnection {
    public final OpenDeviceId owner;

    public DeviceIdServiceConnection(OpenDeviceId owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // In the same process the binder yields the local implementation, which is used directly;
        // otherwise calls go through a Proxy over the binder.
        IInterface local = binder.queryLocalInterface(DeviceIdInterface.DESCRIPTOR);
        owner.service = local instanceof DeviceIdInterface ? (DeviceIdInterface) local : new DeviceIdInterface.Proxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.service = null;
    }
}
