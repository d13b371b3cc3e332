package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public final class ShapePath implements PathShape {
    public final String name;
    public final int index;
    public final HoldKeyframes shapePath;
    public final boolean hidden;

    public ShapePath(String name, int index, HoldKeyframes shapePath, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    /**
     * Passes this shape to the builder together with the drawable and layer.
     */
    @Override
    public final Content createContent(LottieDrawable drawable, BaseLayer layer) {
        return new CurveBuilder(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // Only name and index appear in the output; shapePath and hidden are left out.
        return LogStrings.concatStrings(new StringBuilder("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}
