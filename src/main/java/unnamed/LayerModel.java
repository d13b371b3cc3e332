/*
 * Holds a shape layer's shape list by reference.
 */
package unnamed;

import java.util.List;

/** A shape layer's model: the shapes it draws. */
public final class LayerModel {
    public final List<PathShape> shapes;

    public LayerModel(List<PathShape> shapes) {
        this.shapes = shapes;
    }
}
