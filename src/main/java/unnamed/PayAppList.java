/*
 * Fixed one-entry list of payment app package names. Collections.singletonList makes it
 * unmodifiable.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The Alipay wallet apps a payment can go through, preferred first. */
public final class PayAppList {
    public static final class PayApp {
        public final String packageName;

        public PayApp(String packageName) {
            this.packageName = packageName;
        }
    }

    public static final List<PayApp> apps = Collections.singletonList(new PayApp("com.eg.android.AlipayGphone"));
}
