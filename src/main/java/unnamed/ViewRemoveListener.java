/*
 * When the bound animation ends, removes the child from its AdContainer, reports the tag to the
 * container's removeCallback, then clears the container's animating flag.
 */
package unnamed;

import android.view.animation.Animation;

public final class ViewRemoveListener extends AdContainer.BaseAnimationListener {
    public final AdContainer host;
    public final ChildView child;
    public final String tag;

    public ViewRemoveListener(AdContainer d, ChildView childView, String s) {
        super();
        this.host = d;
        this.child = childView;
        this.tag = s;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ChildView childView = this.child;
        AdContainer host = this.host;
        host.removeView(childView);
        host.removeCallback.onViewRemoved(this.tag);
        // The flag is cleared last, so if the callback throws, it stays true.
        host.animating = false;
    }
}
