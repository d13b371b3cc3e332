/*
 * Frame layout for ads that carries an animating flag and a RemoveCallback for its removal flow;
 * the listener base class lets that flow override only the animation callback it needs.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/** Ad container view: removes its children when their exit animation ends and tells removeCallback. */
public class AdContainer extends FrameLayout {
    public boolean animating;
    public RemoveCallback removeCallback;

    public AdContainer(Context context) {
        super(context);
    }

    /**
     * Receives the tag of the view that was removed.
     */
    public interface RemoveCallback {
        void onViewRemoved(String tag);
    }

    /** Animation listener that does nothing until a subclass overrides a callback. */
    public abstract static class BaseAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * Empty here; override it to run the removal once the exit animation finishes.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
