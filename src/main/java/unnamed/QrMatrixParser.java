package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

public final class QrMatrixParser {
    public final BitMatrix bitMatrix;
    public Version cachedVersion;
    public boolean mirrored;
    public FormatInfo cachedFormatInfo = null;

    /**
     * Sizes follow 17 + 4 * version, so only 21, 25, 29 and so on are accepted.
     */
    public QrMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int i = bitMatrix.getHeight();
        if (i < 21 || (i & 3) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    /**
     * Shifts acc left and adds the module bit, e.g. acc 5 (101) with a dark module gives 11
     * (1011); mirrored swaps the coordinates.
     */
    public final int appendBit(int i, int i2, int i3) {
        return (this.mirrored ? this.bitMatrix.get(i2, i) : this.bitMatrix.get(i, i2)) ? (i3 << 1) | 1 : i3 << 1;
    }

    public final FormatInfo readFormatInfo() throws FormatException {
        FormatInfo formatInfo = this.cachedFormatInfo;
        if (formatInfo != null) {
            return formatInfo;
        }
        // First copy comes from around the top-left finder, skipping index 6, the timing pattern.
        int i = 0;
        for (int i2 = 0; i2 < 6; i2++) {
            i = appendBit(i2, 8, i);
        }
        int appendBit = appendBit(8, 7, appendBit(8, 8, appendBit(7, 8, i)));
        for (int i3 = 5; i3 >= 0; i3--) {
            appendBit = appendBit(8, i3, appendBit);
        }
        // Second copy is split between the other two finders.
        int i4 = this.bitMatrix.getHeight();
        int i5 = 0;
        for (int i6 = i4 - 1; i6 >= i4 - 7; i6--) {
            i5 = appendBit(8, i6, i5);
        }
        for (int i7 = i4 - 8; i7 < i4; i7++) {
            i5 = appendBit(i7, 8, i5);
        }
        FormatInfo decodeFormatInformation = FormatInfo.decodeFormatInformation(appendBit, i5);
        if (decodeFormatInformation == null) {
            // retry with both copies XOR-ed with 0x5412
            decodeFormatInformation = FormatInfo.decodeFormatInformation(appendBit ^ 21522, i5 ^ 21522);
        }
        // A failed read caches null, so the next call decodes again before throwing.
        this.cachedFormatInfo = decodeFormatInformation;
        if (decodeFormatInformation != null) {
            return decodeFormatInformation;
        }
        throw FormatException.getFormatInstance();
    }

    public final void removeMask() {
        // No-op until readFormatInfo has succeeded; flipping twice restores the matrix, so call it
        // once.
        if (this.cachedFormatInfo == null) {
            return;
        }
        MaskPattern maskPattern = MaskPattern.values()[this.cachedFormatInfo.dataMask];
        BitMatrix bitMatrix = this.bitMatrix;
        int i = bitMatrix.getHeight();
        maskPattern.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            for (int i3 = 0; i3 < i; i3++) {
                if (maskPattern.isMasked(i2, i3)) {
                    bitMatrix.flip(i3, i2);
                }
            }
        }
    }

    public final Version readVersion() throws FormatException {
        Version version = this.cachedVersion;
        if (version != null) {
            return version;
        }
        int i = this.bitMatrix.getHeight();
        int i2 = (i - 17) / 4;
        // Versions up to 6 carry no version block, e.g. dimension 41 gives (41 - 17) / 4 = 6.
        if (i2 <= 6) {
            return Version.getVersionForNumber(i2);
        }
        // Reads the 6x3 block near the top-right finder, then the bottom-left copy; a result
        // counts only if 17 + 4 * version equals the dimension, e.g. 45 for version 7.
        int i3 = i - 11;
        int i4 = 0;
        for (int i5 = 5; i5 >= 0; i5--) {
            for (int i6 = i - 9; i6 >= i3; i6--) {
                i4 = appendBit(i6, i5, i4);
            }
        }
        Version decodeVersionInformation = decodeVersionInformation(i4);
        if (decodeVersionInformation != null && decodeVersionInformation.getVersionNumber() * 4 == i - 17) {
            this.cachedVersion = decodeVersionInformation;
            return decodeVersionInformation;
        }
        int i7 = 0;
        for (int i8 = 5; i8 >= 0; i8--) {
            for (int i9 = i - 9; i9 >= i3; i9--) {
                i7 = appendBit(i8, i9, i7);
            }
        }
        Version decodeVersionInformation2 = decodeVersionInformation(i7);
        if (decodeVersionInformation2 == null || decodeVersionInformation2.getVersionNumber() * 4 != i - 17) {
            throw FormatException.getFormatInstance();
        }
        this.cachedVersion = decodeVersionInformation2;
        return decodeVersionInformation2;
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
            if (difference < bestDifference) {
                bestDifference = difference;
                bestVersion = version;
            }
        }
        return bestDifference <= 3 ? Version.getVersionForNumber(bestVersion) : null;
    }
}
