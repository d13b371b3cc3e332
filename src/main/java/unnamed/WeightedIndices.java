package unnamed;

/**
 * A gradient's colour stops: weights are the stop positions (0..1), indices the ARGB colours.
 */
public final class WeightedIndices {
    public final float[] weights;
    public final int[] indices;

    /**
     * Both arrays are kept by reference, and their lengths are not checked to match.
     */
    public WeightedIndices(float[] fArr, int[] iArr) {
        this.weights = fArr;
        this.indices = iArr;
    }
}
