/*
 * Client side of a binder interface that answers two questions: the id getOaid returns, and
 * whether isSupported holds. Each Proxy call obtains two Parcels, writes the interface token, and
 * transacts synchronously with flags 0. It then rethrows any exception the service reported
 * through readException, and only after that reads the reply. The finally blocks recycle both
 * parcels even when transact or readException throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The ZUI (Lenovo) device-id service's binder interface; a remote service is called through {@link Proxy}. */
public interface DeviceIdInterface extends IInterface {
    /**
     * The token written first in every call; the receiving stub checks it against its own
     * descriptor before handling the transaction.
     */
    String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";

    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    /** Calls the remote service: transactions numbered in the order of the methods above (AIDL's rule). */
    final class Proxy implements DeviceIdInterface {
        private final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // getOaid is the first transaction code; the service must number its methods the
                // same way, or the calls reach the wrong method.
                remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public boolean isSupported() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, reply, 0);
                reply.readException();
                // The service writes the boolean as an int, and any non-zero value counts as true.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
