/*
 * Declares a binder interface with one call, getId, and a client proxy that marshals that call
 * through an IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The Samsung device-id service's binder interface; a remote service is called through {@link Stub.Proxy}. */
public interface IDeviceIdService extends IInterface {
    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    String getId() throws RemoteException;

    abstract class Stub {
        /** Calls the remote service: getId is its first transaction (AIDL's numbering). */
        public static final class Proxy implements IDeviceIdService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getId() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when the
                // transaction or a read throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token lets the receiving side check that the call is for
                    // DESCRIPTOR before reading it.
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // readException rethrows an exception the remote side wrote into the reply, so
                    // readString runs only after a successful call.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
