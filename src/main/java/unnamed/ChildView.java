/*
 * A plain FrameLayout created from code only; it adds no behaviour.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** A child view of an {@link AdContainer}. */
public class ChildView extends FrameLayout {
    public ChildView(Context context) {
        super(context);
    }
}
