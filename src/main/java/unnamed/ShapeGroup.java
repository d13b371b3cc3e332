/*
 * Model for a named group of child shapes with a reversed flag, used when building Lottie content.
 * It keeps the given list as is, produces its drawable content on request, and prints its children
 * for debugging.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements PathShape {
    public final String name;
    public final List<PathShape> shapes;
    public final boolean reversed;

    public ShapeGroup(String name, List<PathShape> shapes, boolean reversed) {
        this.name = name;
        this.shapes = shapes;
        this.reversed = reversed;
    }

    @Override
    public final Content createContent(LottieDrawable drawable, BaseLayer layer) {
        // The shape built for a group is a LayerContentGroup that keeps this group as its source.
        return new LayerContentGroup(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // Each child appears through its own toString because the list is copied to an array and
        // passed to Arrays.toString.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
