/*
 * Builds one content per shape of a group and forwards layout, drawing, bounds and key-path lookup
 * to them. setContents hands each child, as its contents before, the ones placed after it in the
 * list; draw runs from last to first; resolveKeyPath walks nested groups with the same key path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of a ShapeGroup: each content sees the contents listed before it (the paths a
 * stroke outlines), and they are drawn from the last to the first, so the first lies on top.
 */
public final class LayerContentGroup implements DrawingContent {
    public final String name;
    public final List<Content> contents = new ArrayList<>();

    public LayerContentGroup(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup group) {
        this.name = group.name;
        for (PathShape shape : group.shapes) {
            Content content = shape.createContent(lottieDrawable, layer);
            // Shapes whose createContent returns null are skipped, so contents can be shorter than
            // group.shapes.
            if (content != null) {
                contents.add(content);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<Content> myContentsBefore = new ArrayList<>(contentsBefore);
        // For contents [a, b, c], c gets the outer list and [a, b]; b gets outer plus c and [a]; a
        // gets outer plus c, b and an empty list. The second list is a subList view of contents.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Content content = contents.get(i);
            content.setContents(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            if (contents.get(i) instanceof DrawingContent) {
                ((DrawingContent) contents.get(i)).draw(canvas, parentMatrix, parentAlpha);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        RectF contentBounds = new RectF();
        for (Content content : contents) {
            if (content instanceof DrawingContent) {
                // Cleared per content so earlier bounds do not leak in; outBounds is not reset, so
                // the caller's starting rectangle joins the union.
                contentBounds.setEmpty();
                ((DrawingContent) content).getBounds(contentBounds, parentMatrix, applyParents);
                outBounds.union(contentBounds);
            }
        }
    }

    /** Adds the partial key path of this group (and of its named contents) when keyPath reaches it. */
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // The layer's own "__container" group takes no key of its own.
        if (!"__container".equals(name)) {
            // A name that does not match at depth ends this branch; a match extends the partial
            // path and records it when the key path ends here.
            if (!keyPath.matches(name, depth)) {
                return;
            }
            currentPartialKeyPath = currentPartialKeyPath.addKey(name);
            if (keyPath.fullyResolvesTo(name, depth)) {
                accumulator.add(currentPartialKeyPath);
            }
            // Depth advances by what the key path reports, and children are searched only if the
            // path continues below this name.
            depth += keyPath.incrementDepthBy(name, depth);
            if (!keyPath.propagateToChildren(name, depth)) {
                return;
            }
        }
        // Nested groups recurse with the current path and depth; other named contents are added
        // only when the key path fully resolves to them.
        for (Content content : contents) {
            if (content instanceof LayerContentGroup) {
                ((LayerContentGroup) content).resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
            } else if (content.getName() != null && keyPath.fullyResolvesTo(content.getName(), depth)) {
                accumulator.add(currentPartialKeyPath.addKey(content.getName()));
            }
        }
    }
}
