/*
 * Helpers for a ZXing one-dimensional reader: fixed scratch arrays for bar-width counting, a test
 * of whether four counters fit the expected proportions, and two routines that adjust one count at
 * the position of the largest or smallest error.
 */
package unnamed;

import com.google.zxing.oned.OneDReader;

public abstract class FinderPatternCounter extends OneDReader {
    public final int[] counts = new int[4];
    public final int[] runLengths = new int[8];
    public final float[] distances = new float[4];
    public final float[] weights = new float[4];
    /**
     * Each side gets half of the eight run lengths, so both arrays are four long.
     */
    public final int[] leftCounts = new int[(this.runLengths.length / 2)];
    public final int[] rightCounts = new int[(this.runLengths.length / 2)];

    public static boolean isFinderPattern(int[] counters) {
        int firstTwoSum = counters[0] + counters[1];
        // The first two counters' share of the total must fall within the fixed bounds; {5,3,1,1}
        // gives 8/10 = 0.8, which passes.
        float ratio = ((float) firstTwoSum) / (counters[2] + firstTwoSum + counters[3]);
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int maxCounter = Integer.MIN_VALUE;
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter > maxCounter) {
                    maxCounter = counter;
                }
                if (counter < minCounter) {
                    minCounter = counter;
                }
            }
            // Also rejects counters where the widest is ten or more times the narrowest; for
            // {5,3,1,1}, 5 < 10 passes.
            return maxCounter < minCounter * 10;
        }
        return false;
    }

    public static void incrementMaxIndex(float[] errors, int[] values) {
        int index = 0;
        float biggestError = errors[0];
        // The loop bound comes from values, so errors must be at least as long; ties keep the
        // earlier index, and index 0 wins by default.
        for (int i = 1; i < values.length; i++) {
            float error = errors[i];
            if (error > biggestError) {
                index = i;
                biggestError = error;
            }
        }
        values[index] = values[index] + 1;
    }

    public static void decrementMinIndex(float[] errors, int[] values) {
        int index = 0;
        float smallestError = errors[0];
        for (int i = 1; i < values.length; i++) {
            float error = errors[i];
            if (error < smallestError) {
                index = i;
                smallestError = error;
            }
        }
        // Counterpart of incrementMaxIndex: lowers the count at the smallest error, with ties
        // going to the first index.
        values[index] = values[index] - 1;
    }
}
