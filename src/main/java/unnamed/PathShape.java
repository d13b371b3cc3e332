/*
 * A shape model turns itself into drawable content for a given drawable and layer on request.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/** A shape model (group, path, gradient stroke) that builds the content drawn on a layer. */
public interface PathShape {
    Content createContent(LottieDrawable drawable, BaseLayer layer);
}
