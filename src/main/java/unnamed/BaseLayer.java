/*
 * A layer keeps the keyframe animations its contents register and moves them all together:
 * setProgress passes one progress to each, and each animation's own listeners react. Subclasses
 * draw and resolve key paths. updateBounds only resets the output and copies the parent matrix
 * into boundsMatrix for subclasses to build on.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation (ContainerLayer): it drives the keyframe animations its contents hand it
 * and measures its bounds through boundsMatrix.
 */
public abstract class BaseLayer {
    public final LottieDrawable lottieDrawable;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public BaseLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        this.layerModel = layerModel;
    }

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        // Null is skipped, so an optional animation can be passed as it is.
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(BaseKeyframeAnimation<?, ?> animation) {
        animations.remove(animation);
    }

    /** Moves every animation of this layer to progress (0..1). */
    public void setProgress(float progress) {
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            animation.setProgress(progress);
        }
    }

    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    public abstract void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    public void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Starts from an empty rectangle at the origin. boundsMatrix is reused across calls, so it
        // holds only the latest parent matrix.
        outBounds.set(0f, 0f, 0f, 0f);
        boundsMatrix.set(parentMatrix);
    }
}
