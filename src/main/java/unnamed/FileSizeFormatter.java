/*
 * Formats a byte count with a chosen number of decimals in B, KB, MB or GB. The steps are
 * 1024-based, and the decimal separator follows the default locale.
 */
package unnamed;

import android.annotation.SuppressLint;

public final class FileSizeFormatter {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    @SuppressLint({"DefaultLocale"})
    public static String formatSize(int i, long j) {
        if (i < 0) {
            throw new IllegalArgumentException("precision shouldn't be less than zero!");
        }
        if (j < 0) {
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        }
        if (j < 1024L) {
            return String.format(LogStrings.concatStrings("%.", i, "fB"), Double.valueOf(j));
        }
        if (j < 1048576L) {
            // For example, 1536 bytes falls here and is formatted from 1536 / 1024 = 1.5.
            return String.format(LogStrings.concatStrings("%.", i, "fKB"), Double.valueOf(j / 1024.0));
        }
        if (j < 1073741824L) {
            return String.format(LogStrings.concatStrings("%.", i, "fMB"), Double.valueOf(j / 1.048576E06));
        }
        // There is no unit above GB, so 2^40 bytes gives 1024.0 here.
        return String.format(LogStrings.concatStrings("%.", i, "fGB"), Double.valueOf(j / 1.073741824E09));
    }
}
