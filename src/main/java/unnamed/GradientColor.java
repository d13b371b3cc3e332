/*
 * Pairs two parallel arrays, stop i being positions[i] with colors[i]; GradientColorAnimation
 * builds a new one per evaluated frame.
 */
package unnamed;

/**
 * A gradient's colour stops: positions (0..1) and their ARGB colours.
 */
public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    /**
     * Both arrays are kept by reference, and their lengths are not checked to match.
     */
    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
