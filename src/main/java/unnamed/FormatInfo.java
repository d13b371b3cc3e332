/*
 * Tries all 32 data values, encoding each with bchRemainder and the mask, and keeps the one
 * nearest either read copy; only the mask bits are kept.
 */
package unnamed;

/**
 * A QR code's format information (QrMatrixParser.readFormatInfo): 5 data bits, 2 for the error
 * correction level and 3 for the data mask, sent as a BCH(15,5) code XOR-ed with 0x5412.
 */
public final class FormatInfo {
    public final int dataMask;

    FormatInfo(int data) {
        // Only the low 3 bits are kept: data 22 (binary 10110) gives mask 6.
        this.dataMask = data & 7;
    }

    /**
     * The format whose masked code is nearest to either copy read, at most 3 bits apart; null when
     * none is.
     */
    public static FormatInfo decodeFormatInformation(int maskedBits1, int maskedBits2) {
        int bestDifference = Integer.MAX_VALUE;
        int bestData = 0;
        for (int data = 0; data < 32; data++) {
            // The 5 data bits sit above a remainder of at most 10 bits, giving a 15-bit code
            // before masking.
            int code = ((data << 10) | bchRemainder(data << 10, 0x537)) ^ 0x5412;
            if (code == maskedBits1 || code == maskedBits2) {
                return new FormatInfo(data);
            }
            // Distance is the smaller bit difference to either copy; the strict < below keeps the
            // lowest data value on ties.
            int difference = Math.min(Integer.bitCount(code ^ maskedBits1), Integer.bitCount(code ^ maskedBits2));
            if (difference < bestDifference) {
                bestDifference = difference;
                bestData = data;
            }
        }
        return bestDifference <= 3 ? new FormatInfo(bestData) : null;
    }

    /** The remainder of value divided by the generator polynomial, both as GF(2) bit polynomials. */
    static int bchRemainder(int value, int generator) {
        int generatorBits = 32 - Integer.numberOfLeadingZeros(generator);
        while (32 - Integer.numberOfLeadingZeros(value) >= generatorBits) {
            // The generator is shifted under value's top bit and XOR-ed away until value is
            // shorter: 13 (1101) with 5 (101) becomes 7, then 2. A zero value returns 0 at once.
            value ^= generator << (32 - Integer.numberOfLeadingZeros(value) - generatorBits);
        }
        return value;
    }
}
