/*
 * Draws a Lottie stroke painted with a linear or radial gradient whose colors and end points
 * animate. The constructor turns the stroke's color, start and end into keyframe animations
 * registered with the layer, which drives their progress and notifies this object. Each draw
 * quantizes the three progresses into a cache key, reuses or builds a shader for that key, and
 * puts it on the base stroke's paint before the base draws. An optional color callback replaces
 * the animated colors while it is set.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

public final class GradientStrokeContent extends BaseStrokeContent {
    public final String name;
    /**
     * Shaders keyed by getCacheKey; entries are only ever added here, one for each distinct key
     * reached.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache;
    public final LongSparseArray<RadialGradient> radialGradientCache;
    public final RectF gradientBounds;
    /**
     * Number of steps each progress is rounded to; for example, a 3200 ms composition gives 100,
     * so a progress of 0.504 maps to step 50.
     */
    public final int cacheSize;
    /**
     * 1 selects a linear gradient; any other value draws a radial one.
     */
    public final int gradientType;
    public final GradientColorAnimation gradientColor;
    public final PointAnimation startPoint;
    public final PointAnimation endPoint;
    @Nullable
    public ValueCallbackAnimation colorCallback;
    /**
     * When true, draw returns before doing any work.
     */
    public final boolean hidden;

    public GradientStrokeContent(final LottieDrawable lottieDrawable, final BaseLayer layer, final GradientStroke stroke) {
        // capFor and joinFor run as arguments to super, so a cap or join type of 0 throws before
        // any field is set.
        super(lottieDrawable, layer, capFor(stroke), joinFor(stroke), stroke.miterLimit, stroke.opacity, stroke.width, stroke.lineDashPattern, stroke.dashOffset);
        this.linearGradientCache = new LongSparseArray<LinearGradient>();
        this.radialGradientCache = new LongSparseArray<RadialGradient>();
        this.gradientBounds = new RectF();
        this.name = stroke.name;
        this.gradientType = stroke.gradientType;
        this.hidden = stroke.hidden;
        // One cache step per 32 ms of the composition
        this.cacheSize = (int)(lottieDrawable.getComposition().getDuration() / 32.0f);
        final BaseKeyframeAnimation colorAnimation = stroke.gradientColor.createEvaluator();
        this.gradientColor = (GradientColorAnimation)colorAnimation;
        // Each animation notifies this content on change and is handed to layer, which drives
        // it.
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
        final BaseKeyframeAnimation startAnimation = stroke.startPoint.createEvaluator();
        this.startPoint = (PointAnimation)startAnimation;
        startAnimation.addUpdateListener(this);
        layer.addAnimation(startAnimation);
        final BaseKeyframeAnimation endAnimation = stroke.endPoint.createEvaluator();
        this.endPoint = (PointAnimation)endAnimation;
        endAnimation.addUpdateListener(this);
        layer.addAnimation(endAnimation);
    }
    
    /**
     * Type codes start at 1: 1 is BUTT, 2 ROUND and any other nonzero value SQUARE; 0 reaches
     * throw null, which raises a NullPointerException.
     */
    private static Paint.Cap capFor(final GradientStroke stroke) {
        if (stroke.capType == 0) {
            throw null;
        }
        switch (stroke.capType - 1) {
            default: {
                return Paint.Cap.SQUARE;
            }
            case 0: {
                return Paint.Cap.BUTT;
            }
            case 1: {
                return Paint.Cap.ROUND;
            }
        }
    }
    
    /**
     * 1 is MITER, 2 ROUND and 3 BEVEL; other nonzero codes return null, which is passed to the
     * base constructor as the join, and 0 throws a NullPointerException.
     */
    private static Paint.Join joinFor(final GradientStroke stroke) {
        if (stroke.joinType == 0) {
            throw null;
        }
        switch (stroke.joinType - 1) {
            default: {
                return null;
            }
            case 2: {
                return Paint.Join.BEVEL;
            }
            case 1: {
                return Paint.Join.ROUND;
            }
            case 0: {
                return Paint.Join.MITER;
            }
        }
    }
    
    @Override
    public final void addValueCallback(@Nullable LottieValueCallback colorCallback, final Object ob) {
        super.addValueCallback(colorCallback, ob);
        if (ob == LottieProperty.GRADIENT_COLOR) {
            if (this.colorCallback != null) {
                this.layer.removeAnimation(this.colorCallback);
            }
            if (colorCallback == null) {
                this.colorCallback = null;
            }
            else {
                // Wrapped as an animation that notifies this object and is driven by the layer,
                // like the keyframe animations.
                this.colorCallback = new ValueCallbackAnimation<>(colorCallback, null);
                this.colorCallback.addUpdateListener(this);
                this.layer.addAnimation(this.colorCallback);
            }
        }
    }
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final void draw(final Canvas canvas, final Matrix matrix, final int n) {
        if (this.hidden) {
            return;
        }
        this.getBounds(this.gradientBounds, matrix, false);
        Shader shader;
        if (this.gradientType == 1) {
            // On a cache hit the stored shader is reused and no animation values are read; on a
            // miss the current points and colors build a shader that is stored under the key.
            final long cacheKey = this.getCacheKey();
            final LongSparseArray longSparseArray = this.linearGradientCache;
            final LinearGradient linearGradient = (LinearGradient)longSparseArray.get(cacheKey);
            if ((shader = linearGradient) == null) {
                final PointF pointF = (PointF)this.startPoint.getValue();
                final PointF pointF2 = (PointF)this.endPoint.getValue();
                final GradientColor gradientColor = (GradientColor)this.gradientColor.getValue();
                // CLAMP extends the end colors past the start and end points.
                final LinearGradient linearGradient2 = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, this.resolveColors(gradientColor.colors), gradientColor.positions, Shader.TileMode.CLAMP);
                longSparseArray.put(cacheKey, linearGradient2);
                shader = linearGradient2;
            }
        }
        else {
            final long cacheKey2 = this.getCacheKey();
            final LongSparseArray longSparseArray2 = this.radialGradientCache;
            final RadialGradient radialGradient = (RadialGradient)longSparseArray2.get(cacheKey2);
            if ((shader = radialGradient) == null) {
                final PointF pointF3 = (PointF)this.startPoint.getValue();
                final PointF pointF4 = (PointF)this.endPoint.getValue();
                final GradientColor gradientColor = (GradientColor)this.gradientColor.getValue();
                final int[] resolveColors = this.resolveColors(gradientColor.colors);
                final float[] positions = gradientColor.positions;
                final float x = pointF3.x;
                final float y = pointF3.y;
                // The start point is the center and its distance to the end point is the radius;
                // for example, a start of (0,0) and an end of (3,4) give a radius of 5.
                final RadialGradient radialGradient2 = new RadialGradient(x, y, (float)Math.hypot(pointF4.x - x, pointF4.y - y), resolveColors, positions, Shader.TileMode.CLAMP);
                longSparseArray2.put(cacheKey2, radialGradient2);
                shader = radialGradient2;
            }
        }
        // Cached shaders carry no fixed matrix, so the current one is applied on every draw, cache
        // hits included.
        shader.setLocalMatrix(matrix);
        this.paint.setShader(shader);
        // The base draws the stroke with this paint, which now carries the shader.
        super.draw(canvas, matrix, n);
    }
    
    /**
     * Rounds each progress times cacheSize to a step and folds each nonzero step into a hash that
     * starts at 17, while zero steps leave it unchanged. For example, with cacheSize 100 and
     * progresses 0.5, 0 and 0.25, the steps are 50, 0 and 25, which give 50*527 = 26350 and then
     * 26350*31*25 = 20421250. The int result widens to the long key used in draw.
     */
    public final int getCacheKey() {
        final int round = Math.round(this.startPoint.progress * this.cacheSize);
        final int round2 = Math.round(this.endPoint.progress * this.cacheSize);
        final int round3 = Math.round(this.gradientColor.progress * this.cacheSize);
        int hashCode = 17;
        if (round != 0) {
            hashCode = round * 527;
        }
        int n = hashCode;
        if (round2 != 0) {
            n = hashCode * 31 * round2;
        }
        int n2 = n;
        if (round3 != 0) {
            n2 = n * 31 * round3;
        }
        return n2;
    }
    
    /**
     * Without a callback the input is returned as is. With one, equal lengths copy the callback
     * colors over the input array in place and return it; otherwise a new array of the callback's
     * length is returned, so the color count can change. Unboxing throws on a null Integer
     * element.
     */
    public final int[] resolveColors(final int[] array) {
        int[] array2;
        if (this.colorCallback != null) {
            final Integer[] array3 = (Integer[])this.colorCallback.getValue();
            if (array.length == array3.length) {
                for (int i = 0; i < array.length; ++i) {
                    array[i] = array3[i];
                }
                array2 = array;
            }
            else {
                array2 = new int[array3.length];
                for (int j = 0; j < array3.length; ++j) {
                    array2[j] = array3[j];
                }
            }
        }
        else {
            array2 = array;
        }
        return array2;
    }
}
