/*
 * Draws three dots in a row whose sizes pulse. createAnimators builds one endlessly repeating
 * animator per dot, and each animator's listener writes its value into the shared scales array and
 * invalidates the drawable. drawDots then reads those scales on every redraw. The listeners are
 * stored in updateListeners keyed by their animator rather than attached here.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class BouncingCirclesDrawable extends BaseIndicatorDrawable {
    public final float[] scales = {1.0f, 1.0f, 1.0f};

    @Override
    public final void drawDots(Canvas canvas, Paint paint) {
        // The radius leaves 8 for the two 4-wide gaps and splits the rest into three diameters; a
        // 60x40 bound gives (40-8)/6 ≈ 5.33.
        float min = (Math.min(this.drawBounds.width(), this.drawBounds.height()) - ((float) 8)) / 6.0f;
        float f = min * 2.0f;
        // integer halves of the bounds, as the layout expects
        float width = ((float) (this.drawBounds.width() / 2)) - (f + ((float) 4));
        float height = (float) (this.drawBounds.height() / 2);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Dot i is centred at width + i*(diameter+4), so the middle dot sits on the horizontal
            // centre; for 60x40, width = 30 - 14.67 = 15.33 and the centres are 15.33, 30 and
            // 44.67.
            canvas.translate(((float) i) * 4.0f + (f * ((float) i) + width), height);
            canvas.scale(this.scales[i], this.scales[i]);
            canvas.drawCircle(0.0f, 0.0f, min, paint);
            // save and restore around each translate and scale stop the transforms from piling up
            // from one dot to the next.
            canvas.restore();
        }
    }

    @Override
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            // Each dot shrinks to 0.3 and back over 750 ms forever, and start delays of 120, 240
            // and 360 ms put the three dots out of step.
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0f, 0.3f, 1.0f});
            animator.setDuration(750);
            animator.setRepeatCount(-1);
            animator.setStartDelay((long) delays[i]);
            final int dotIndex = i;
            ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BouncingCirclesDrawable.this.scales[dotIndex] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    BouncingCirclesDrawable.this.invalidateSelf();
                }
            };
            this.updateListeners.put(animator, listener);
            animators.add(animator);
        }
        return animators;
    }
}
