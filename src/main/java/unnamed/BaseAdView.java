/*
 * A FrameLayout base that keeps the creating Activity and a version string, both fixed at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    public static final int DEFAULT_TYPE;
    public final Activity activity;
    public final String version;

    static {
        DEFAULT_TYPE = 0;
    }

    public BaseAdView(Activity activity, String version) {
        super(activity);
        this.activity = activity;
        this.version = version;
    }

    public final boolean isVersion1() {
        // Calling equals on the literal means a null version gives false instead of throwing.
        return "v1".equals(this.version);
    }
}
