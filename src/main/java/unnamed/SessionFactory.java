package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

import java.util.ArrayList;
import java.util.List;

public final class SessionFactory implements PathShape {
  public final int format;
  public final String inputFormat;
  public final FloatKeyframes outputFormat;
  public final PointKeyframes spec;
  public final PointKeyframes config;
  public final EdgeType formats;
  public final FloatKeyframes width;
  public final List<FloatKeyframes> height;
  /**
   * Only this keyframes field is marked nullable. It takes the nullable constructor argument.
   */
  @Nullable public final FloatKeyframes frameRate;
  public final GradientColorKeyframes fallbackFormat;
  public final int enabled;
  public final int priority;
  public final float label;
  public final boolean spec0;

  /**
   * Each argument lands in the field assigned below, whose name may differ from the parameter's.
   * The keyframes argument fills both outputFormat and width.
   */
  public SessionFactory(String label, int priority, GradientColorKeyframes format, EdgeType inputFormat, PointKeyframes outputFormat, PointKeyframes spec, FloatKeyframes formats, int config, int width, float height, ArrayList frameRate, @Nullable FloatKeyframes fallbackFormat, boolean enabled) {
    this.inputFormat = label;
    this.priority = priority;
    this.fallbackFormat = format;
    this.formats = inputFormat;
    this.spec = outputFormat;
    this.config = spec;
    this.outputFormat = formats;
    this.width = formats;
    this.format = config;
    this.enabled = width;
    this.label = height;
    this.height = frameRate;
    this.frameRate = fallbackFormat;
    this.spec0 = enabled;
  }

  @Override
  public final Content createContent(LottieDrawable curve, Matrix2 keyframedScale) {
    // Each call builds new content that holds this factory and reads its settings from these
    // fields.
    return new GradientStrokeContent(curve, keyframedScale, this);
  }
}
