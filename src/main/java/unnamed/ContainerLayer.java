/*
 * A Lottie layer that draws its layer model's shapes through a single LayerContentGroup, wrapping
 * them in a ShapeGroup named "__container" with flag false. Drawing and key path lookups go
 * straight to that group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends BaseLayer {
    public final LayerContentGroup layers;

    public ContainerLayer(LottieDrawable pathCurve, LayerModel layerModel) {
        super(pathCurve, layerModel);
        ShapeGroup container = new ShapeGroup("__container", layerModel.shapes, false);
        this.layers = new LayerContentGroup(pathCurve, this, container);
        // The group is given empty content lists, so it starts with no neighbouring contents.
        this.layers.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void draw(@NonNull Canvas canvas, Matrix matrix, int i) {
        this.layers.draw(canvas, matrix, i);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        this.layers.resolveKeyPath(keyPath, i, arrayList, keyPath2);
    }

    @Override
    public final void updateBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // The super call runs first; the group then adds its own bounds using this layer's
        // boundsMatrix rather than the matrix passed in.
        super.updateBounds(rectF, matrix, applyParents);
        this.layers.getBounds(rectF, this.boundsMatrix, applyParents);
    }
}
