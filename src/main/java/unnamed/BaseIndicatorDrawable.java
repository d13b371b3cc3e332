/*
 * Base for animated loading indicators drawn as a Drawable. draw hands the shared paint to the
 * subclass's drawDots, and onBoundsChange keeps a copy of the bounds in drawBounds for that
 * drawing. start builds the subclass's animators on first use and keeps them, so later starts
 * restart the same objects. stop and isRunning only look at that list. Alpha and colour filter go
 * onto the one paint, so they apply to every dot.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the loading-indicator drawables (BouncingCirclesDrawable): draws through drawDots within
 * drawBounds, and on start() runs the animators the subclass creates, each with the update
 * listener the subclass stored for it.
 */
public abstract class BaseIndicatorDrawable extends Drawable implements Animatable {
    /**
     * Keyed by animator. start reattaches the stored listener each time, and an animator with no
     * entry runs with no listener from here.
     */
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect drawBounds = new Rect();
    public ArrayList<ValueAnimator> animators;

    public BaseIndicatorDrawable() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void drawDots(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    @Override
    public void draw(Canvas canvas) {
        drawDots(canvas, paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // A copy, so later changes to the passed Rect do not move the drawing.
        drawBounds = new Rect(bounds);
    }

    @Override
    public void start() {
        if (animators == null) {
            animators = createAnimators();
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null) {
                // Removing before adding keeps a single registration when start runs again on the
                // same animator.
                animator.removeUpdateListener(listener);
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (ValueAnimator animator : animators) {
            // end() jumps each animator to its final value and fires its end events, rather than
            // freezing it midway.
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        // Before the first start there are no animators, so nothing is running.
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
