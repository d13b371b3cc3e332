/*
 * Adapts a ShapePath's animated outline to Lottie's content model. The constructor registers the
 * shape keyframe animation on the layer and subscribes to its updates. Each value change marks the
 * cached path stale and asks the drawable to redraw. getPath then rebuilds the Path from the
 * current ShapeData, but only while it is stale. The same Path object is reset and reused, so
 * every caller receives one shared instance.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** The outline of a ShapePath as a Path, rebuilt when its keyframes move. */
public final class CurveBuilder implements Content, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean hidden;
    public final LottieDrawable lottieDrawable;
    public final BaseKeyframeAnimation<ShapeData, ShapeData> shapeAnimation;
    public final Path path = new Path();
    public boolean valid;

    @SuppressWarnings("unchecked")
    public CurveBuilder(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath shape) {
        this.name = shape.name;
        this.hidden = shape.hidden;
        this.lottieDrawable = lottieDrawable;
        this.shapeAnimation = (BaseKeyframeAnimation<ShapeData, ShapeData>) shape.shapePath.createEvaluator();
        layer.addAnimation(shapeAnimation);
        shapeAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        valid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    public Path getPath() {
        if (!valid) {
            path.reset();
            // A hidden shape still ends valid with a reset, empty path, so it is not rebuilt again
            // until the next value change.
            if (!hidden) {
                MiscUtils.getPathFromData(shapeAnimation.getValue(), path);
            }
            valid = true;
        }
        return path;
    }
}
