/*
 * Reads a QR symbol's format and version information from a square BitMatrix and strips its data
 * mask in place. Each read shifts module bits one at a time through appendBit, which swaps row and
 * column when mirrored is set. Results are cached after a successful decode. removeMask uses the
 * cached format info, so readFormatInfo must succeed first or removeMask does nothing.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

public final class QrMatrixParser {
    public final BitMatrix bitMatrix;
    public Version cachedVersion;
    public boolean mirrored;
    public FormatInfo cachedFormatInfo = null;

    public QrMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        // Sizes must be 17 + 4v with v at least 1 (21, 25, 29 and so on), and only the height is
        // checked.
        if (dimension < 21 || (dimension & 3) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    public final int appendBit(int i, int j, int bits) {
        // i is the column and j the row for BitMatrix.get. For example, bits 0b101 with a set
        // module gives 0b1011.
        return (this.mirrored ? this.bitMatrix.get(j, i) : this.bitMatrix.get(i, j)) ? (bits << 1) | 1 : bits << 1;
    }

    public final FormatInfo readFormatInfo() throws FormatException {
        FormatInfo formatInfo = this.cachedFormatInfo;
        if (formatInfo != null) {
            return formatInfo;
        }
        int bits = 0;
        for (int i = 0; i < 6; i++) {
            bits = appendBit(i, 8, bits);
        }
        // The first 15-bit copy reads row 8 across columns 0 to 5, then columns 7 and 8 of row 8,
        // then column 8 from row 7 and from rows 5 down to 0.
        int formatInfoBits1 = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, bits)));
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = appendBit(8, j, formatInfoBits1);
        }
        int dimension = this.bitMatrix.getHeight();
        int formatInfoBits2 = 0;
        for (int j = dimension - 1; j >= dimension - 7; j--) {
            formatInfoBits2 = appendBit(8, j, formatInfoBits2);
        }
        // The second copy reads column 8 up 7 modules from the bottom row, then row 8 from column
        // dimension - 8 to the last, giving 15 bits.
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = appendBit(i, 8, formatInfoBits2);
        }
        FormatInfo decoded = FormatInfo.decodeFormatInformation(formatInfoBits1, formatInfoBits2);
        if (decoded == null) {
            // retry with both copies XOR-ed with 0x5412
            decoded = FormatInfo.decodeFormatInformation(formatInfoBits1 ^ 21522, formatInfoBits2 ^ 21522);
        }
        // A null result is cached too, which leaves the cache empty so a later call reads the
        // matrix again.
        this.cachedFormatInfo = decoded;
        if (decoded != null) {
            return decoded;
        }
        throw FormatException.getFormatInstance();
    }

    public final void removeMask() {
        if (this.cachedFormatInfo == null) {
            return;
        }
        MaskPattern maskPattern = MaskPattern.values()[this.cachedFormatInfo.dataMask];
        BitMatrix bitMatrix = this.bitMatrix;
        int dimension = bitMatrix.getHeight();
        maskPattern.getClass();
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (maskPattern.isMasked(i, j)) {
                    // flip(j, i) flips column j of row i. A second removeMask call flips the same
                    // modules back.
                    bitMatrix.flip(j, i);
                }
            }
        }
    }

    public final Version readVersion() throws FormatException {
        Version version = this.cachedVersion;
        if (version != null) {
            return version;
        }
        int dimension = this.bitMatrix.getHeight();
        // For example, a dimension of 45 gives (45 - 17) / 4 = 7. Versions up to 6 carry no
        // version block and are returned without caching.
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        int ijMin = dimension - 11;
        int topRightBits = 0;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                // The top-right block reads rows 5 to 0, each over columns dimension - 9 down to
                // dimension - 11, giving 18 bits.
                topRightBits = appendBit(i, j, topRightBits);
            }
        }
        Version topRightVersion = decodeVersionInformation(topRightBits);
        // A decoded version is kept only if it fits the size, 4v = dimension - 17. Otherwise the
        // bottom-left copy, read with rows and columns swapped, is tried.
        if (topRightVersion != null && topRightVersion.getVersionNumber() * 4 == dimension - 17) {
            this.cachedVersion = topRightVersion;
            return topRightVersion;
        }
        int bottomLeftBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                bottomLeftBits = appendBit(i, j, bottomLeftBits);
            }
        }
        Version bottomLeftVersion = decodeVersionInformation(bottomLeftBits);
        if (bottomLeftVersion == null || bottomLeftVersion.getVersionNumber() * 4 != dimension - 17) {
            throw FormatException.getFormatInstance();
        }
        this.cachedVersion = bottomLeftVersion;
        return bottomLeftVersion;
    }

    /**
     * The version whose 18-bit version block (6 version bits and a BCH(18,6) remainder) is
     * nearest to the bits read, at most 3 bits apart; null when none is.
     */
    static Version decodeVersionInformation(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int version = 7; version <= 40; version++) {
            int code = (version << 12) | FormatInfo.bchRemainder(version << 12, 0x1F25);
            if (code == versionBits) {
                return Version.getVersionForNumber(version);
            }
            int difference = Integer.bitCount(code ^ versionBits);
            // The strict < keeps the lowest version among equal distances.
            if (difference < bestDifference) {
                bestDifference = difference;
                bestVersion = version;
            }
        }
        return bestDifference <= 3 ? Version.getVersionForNumber(bestVersion) : null;
    }
}
