/*
 * Strokes the paths of its group. The constructor turns each keyframe set into an animation,
 * registers it with the layer so layer progress moves it, and listens to it so any change
 * invalidates the drawable. setContents collects the CurveBuilder contents that follow it. draw
 * merges their paths under the parent matrix into one reused Path and strokes it with the width,
 * alpha and dashes for the current progress. getBounds measures the same merged path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A stroke along the paths listed before it in its group (GradientStrokeContent): width, opacity
 * (percent) and dash pattern come from keyframes, the paint's shader or colour from the subclass.
 */
public abstract class BaseStrokeContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<CurveBuilder> paths = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> widthAnimation;
    public final BaseKeyframeAnimation<?, ?> opacityAnimation;
    public final List<BaseKeyframeAnimation<?, Float>> dashPatternAnimations = new ArrayList<>();
    @Nullable
    public final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    public final Path path = new Path();

    public BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                             HoldKeyframes opacity, FloatKeyframes width, List<FloatKeyframes> dashPattern, @Nullable FloatKeyframes dashOffset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        // Cap, join and miter are fixed for the stroke's life; only width, alpha and dashes change
        // over time.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        this.opacityAnimation = opacity.createEvaluator();
        this.widthAnimation = width.createEvaluator();
        this.dashOffsetAnimation = dashOffset == null ? null : dashOffset.createEvaluator();
        for (FloatKeyframes dash : dashPattern) {
            dashPatternAnimations.add(dash.createEvaluator());
        }
        // The dash offset animation may be null here; the null check below skips it, so it is
        // neither registered nor listened to.
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashPatternAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        animations.add(dashOffsetAnimation);
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            if (animation != null) {
                layer.addAnimation(animation);
                animation.addUpdateListener(this);
            }
        }
    }

    @Override
    public void onValueChanged() {
        // Any animation change invalidates the whole drawable, which leads to a fresh draw call.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only CurveBuilder entries count; other content kinds in the list are ignored.
        for (Content content : contentsAfter) {
            if (content instanceof CurveBuilder) {
                paths.add((CurveBuilder) content);
            }
        }
    }

    /** Width, opacity and dashes for this frame; the stroke width scales with the matrix. */
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float[] scale = {0f, 0f, 0.70710677f, 0.70710677f};
        parentMatrix.mapVectors(scale);
        // mapVectors ignores translation, so this is the length of the mapped unit diagonal. A
        // uniform scale of 2 maps it to about (1.414, 1.414), which has length 2.
        float matrixScale = (float) Math.hypot(scale[2] - scale[0], scale[3] - scale[1]);
        int opacity = ((Number) opacityAnimation.getValue()).intValue();
        // Combines the parent alpha (0..255) with the opacity percent. parentAlpha 255 and opacity
        // 50 give 127.5, which rounds to 128; the result is clamped to 0..255.
        paint.setAlpha(Math.max(0, Math.min(255, Math.round(parentAlpha / 255f * opacity / 100f * 255f))));
        paint.setStrokeWidth(widthAnimation.getValue() * matrixScale);
        // A zero or negative width draws nothing and leaves the dash setup untouched.
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        if (!dashPatternAnimations.isEmpty()) {
            // A single dash value fills both entries, because an index past the end reads the last
            // value.
            float[] intervals = new float[dashPatternAnimations.size() < 2 ? 2 : dashPatternAnimations.size()];
            for (int i = 0; i < intervals.length; i++) {
                float value = dashPatternAnimations.get(Math.min(i, dashPatternAnimations.size() - 1)).getValue() * matrixScale;
                // Every scaled interval is at least 0.1.
                intervals[i] = Math.max(value, 0.1f);
            }
            float offset = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * matrixScale;
            paint.setPathEffect(new DashPathEffect(intervals, offset));
        }
        canvas.drawPath(buildPath(parentMatrix), paint);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix).computeBounds(outBounds, false);
        // The half width here is the animation's value, without the matrix scale used in draw.
        float halfWidth = widthAnimation.getValue() / 2f;
        outBounds.set(outBounds.left - halfWidth, outBounds.top - halfWidth, outBounds.right + halfWidth, outBounds.bottom + halfWidth);
        // one pixel of slack for anti-aliasing
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    /** Base strokes take no value callbacks of their own; subclasses add theirs. */
    public void addValueCallback(@Nullable LottieValueCallback callback, Object property) {
    }

    public Path buildPath(Matrix parentMatrix) {
        // The one Path is reset and reused, so a returned path is only valid until the next draw
        // or getBounds call.
        path.reset();
        for (CurveBuilder curve : paths) {
            path.addPath(curve.getPath(), parentMatrix);
        }
        return path;
    }
}
