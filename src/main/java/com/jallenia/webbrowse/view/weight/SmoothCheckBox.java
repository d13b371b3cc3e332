/*
 * Draws a round check box that keeps its checked state and its fill animation apart. A click flips
 * checked, tells the listener at once, and starts a 300 ms ValueAnimator that drives
 * animationProgress from 0 to 1 or from 1 to 0. When the animation ends, animating is cleared and
 * the listener hears onAnimationEnd. onDraw uses the progress only while animating and otherwise
 * draws the box empty or full from checked, so setChecked alone changes the picture without
 * animating.
 */
package com.jallenia.webbrowse.view.weight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box of the agreement dialog and the login screen: a ring that fills while it
 * animates to checked and empties while it animates back; the listener hears the end of each
 * animation.
 */
public class SmoothCheckBox extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);

        void onAnimationEnd();
    }

    private static final long DURATION = 300L;

    public boolean checked;
    private boolean animating;
    private float animationProgress;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // The state changes before the animation starts, so onCheckedChanged already sees the
            // final value while the fill is still moving.
            setChecked(!checked);
            if (checked) animateCheck(); else animateUncheck();
            if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(checked);
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    public void setAnimationProgress(float animationProgress) {
        this.animationProgress = animationProgress;
        invalidate();
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void animateCheck() {
        animate(0f, 1f);
    }

    public void animateUncheck() {
        animate(1f, 0f);
    }

    private void animate(float from, float to) {
        // animating is set before start, so the next draw uses animationProgress rather than
        // checked.
        animating = true;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        // Each animated value is stored and triggers invalidate, so every frame redraws with the
        // new fill.
        animator.addUpdateListener(a -> setAnimationProgress((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (onCheckedChangeListener != null) onCheckedChangeListener.onAnimationEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius stays 2 px inside half the smaller side so that the 3 px ring is not clipped:
        // a 40 × 30 view gives 30 / 2 − 2 = 13.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 2f;
        float fill = animating ? animationProgress : (checked ? 1f : 0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#999999"));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        if (fill > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#2F6BFF"));
            // The filled disc grows with the fraction: at progress 0.5 in that view its radius is
            // 6.5, and at 0 nothing is filled.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * fill, paint);
        }
    }
}
