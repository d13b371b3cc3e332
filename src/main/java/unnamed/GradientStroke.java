/*
 * Models a gradient stroke as keyframed values plus fixed stroke settings; createContent turns it
 * into GradientStrokeContent, which reads these fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set once; the keyframe objects and the dash list are kept by reference,
 * not copied.
 */
public final class GradientStroke implements PathShape {
  /**
   * capType, joinType and gradientType are plain ints passed through unchanged; nothing here
   * checks their range.
   */
  public final int capType;
  public final String name;
  public final PointKeyframes startPoint;
  public final PointKeyframes endPoint;
  public final HoldKeyframes opacity;
  public final FloatKeyframes width;
  /**
   * The constructor takes a raw ArrayList, so element types are unchecked when it is stored here.
   */
  public final List<FloatKeyframes> lineDashPattern;
  /**
   * Only this keyframes field is marked nullable. It takes the nullable constructor argument.
   */
  @Nullable public final FloatKeyframes dashOffset;
  public final GradientColorKeyframes gradientColor;
  public final int joinType;
  public final int gradientType;
  public final float miterLimit;
  public final boolean hidden;

  public GradientStroke(String name, int gradientType, GradientColorKeyframes gradientColor, HoldKeyframes opacity, PointKeyframes startPoint, PointKeyframes endPoint, FloatKeyframes width, int capType, int joinType, float miterLimit, ArrayList lineDashPattern, @Nullable FloatKeyframes dashOffset, boolean hidden) {
    this.name = name;
    this.gradientType = gradientType;
    this.gradientColor = gradientColor;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.width = width;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.lineDashPattern = lineDashPattern;
    this.dashOffset = dashOffset;
    // hidden is only stored; createContent builds content whether or not it is set.
    this.hidden = hidden;
  }

  @Override
  public final Content createContent(LottieDrawable drawable, BaseLayer layer) {
    // Each call builds new content that holds this factory and reads its settings from these
    // fields.
    return new GradientStrokeContent(drawable, layer, this);
  }
}
