// Stand-in for com.hihonor.ads.identifier.b (Honor advertising-id SDK, not served): the connection to the Honor
// id service, which keeps the binder the service hands over. No Honor service runs here, so none is ever handed over.
package com.hihonor.ads.identifier;

import android.os.IBinder;

public class b {
    public IBinder binder;

    public static void BoiykliIp1(b connection, IBinder binder) {
        connection.binder = binder;
    }
}
