/*
 * Reads a device id from the Samsung device id service. getDeviceId binds that service by explicit
 * component, waits on the connection for the binder, calls getId through the IDeviceIdService
 * interface and then unbinds. A failed bind, a 5-second timeout or any exception gives null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SamsungDeviceIdFetcher implements DeviceIdProvider {
    @Override
    public final String getDeviceId(Context context) {
        String deviceId = null;
        OneShotServiceConnection oneShotServiceConnection = new OneShotServiceConnection();
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        // Call this off the main thread: the connection callback is delivered on the main thread,
        // so blocking there would only run out the wait.
        if (context.bindService(intent, oneShotServiceConnection, 1)) {
            try {
                IBinder binder = oneShotServiceConnection.awaitBinder();
                IDeviceIdService service;
                if (binder == null) {
                    service = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
                    // A binder in this process returns its own interface; otherwise calls go
                    // through a proxy over the binder.
                    service = localInterface instanceof IDeviceIdService ? (IDeviceIdService) localInterface
                            : new IDeviceIdService.Stub.Proxy(binder);
                }
                if (service != null) {
                    deviceId = service.getId();
                }
            } catch (Exception e) {
            } finally {
                // Unbinding in finally releases the connection even when the wait or the call
                // fails.
                context.unbindService(oneShotServiceConnection);
            }
            return deviceId;
        } else {
            return null;
        }
    }

    public static final class OneShotServiceConnection implements ServiceConnection {
        public boolean connected = false;
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

        public final IBinder awaitBinder() throws InterruptedException {
            // awaitBinder may run only once per connection; a second call throws
            // IllegalStateException. poll gives null after 5 seconds without a binder.
            if (!this.connected) {
                this.connected = true;
                return (IBinder) this.binderQueue.poll(5, TimeUnit.SECONDS);
            }
            throw new IllegalStateException();
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The queue is unbounded, so put does not block the callback.
                this.binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }
    }
}
