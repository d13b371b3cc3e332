/*
 * Callable that reads the "request_id" extra from an ad holder's info and returns it as a string,
 * or null.
 */
package unnamed;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class RequestIdCallable2 implements Callable {

    public final AdSource.AdHolder holder;

    public RequestIdCallable2(AdSource.AdHolder adHolder) {
        this.holder = adHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AdSource.AdHolder adHolder = this.holder;
        // A null holder throws here, outside the try, so it is not turned into a null result.
        adHolder.getClass();
        // Any Throwable from reading the extras, or a missing key or info, yields null.
        try {
            LADI ladi = adHolder.adInfo;
            if (ladi != null) {
                Object requestId = ladi.getExtraInfo().get("request_id");
                if (requestId != null) {
                    return requestId.toString();
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }
}
