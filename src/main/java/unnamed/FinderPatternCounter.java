package unnamed;

import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternCounter extends OneDReader {
    public final int[] counts = new int[4];
    public final int[] runLengths = new int[8];
    public final float[] distances = new float[4];
    public final float[] weights = new float[4];
    public final int[] leftCounts = new int[(this.runLengths.length / 2)];
    public final int[] rightCounts = new int[(this.runLengths.length / 2)];

    /**
     * `counters` needs at least four entries. Example: {8,8,2,2} gives 16/20 = 0.8, which is in
     * range, and max 8 < min 2 * 10, so it passes. {10,9,2,1} is in range but fails, because 10 is
     * not below 1 * 10. All zeros give NaN and return false.
     */
    public static boolean isFinderPattern(int[] counters) {
        int i = counters[0] + counters[1];
        float f = ((float) i) / (counters[2] + i + counters[3]);
        if (f >= 0.7916667f && f <= 0.89285713f) {
            int i2 = Integer.MIN_VALUE;
            int i3 = Integer.MAX_VALUE;
            for (int i4 : counters) {
                if (i4 > i2) {
                    i2 = i4;
                }
                if (i4 < i3) {
                    i3 = i4;
                }
            }
            return i2 < i3 * 10;
        }
        return false;
    }

    /**
     * `errors` must be at least as long as `values`, and an empty array throws. Ties go to the
     * lowest index because the test is strict.
     */
    public static void incrementMaxIndex(float[] errors, int[] values) {
        int i = 0;
        float f = errors[0];
        for (int i2 = 1; i2 < values.length; i2++) {
            float f2 = errors[i2];
            if (f2 > f) {
                i = i2;
                f = f2;
            }
        }
        values[i] = values[i] + 1;
    }

    public static void decrementMinIndex(float[] errors, int[] values) {
        int i = 0;
        float f = errors[0];
        for (int i2 = 1; i2 < values.length; i2++) {
            float f2 = errors[i2];
            if (f2 < f) {
                i = i2;
                f = f2;
            }
        }
        values[i] = values[i] - 1;
    }
}
