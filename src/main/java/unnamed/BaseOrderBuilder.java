/*
 * Copies the symbol's bits into a plain boolean array that FieldReader reads fields from.
 * Subclasses build the full element string and call appendHeader for the AI 01 part. The header is
 * "(01)", a fixed leading 9, twelve digits from four 10-bit blocks, and a check digit computed
 * over those 13 digits.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitArray;

/**
 * Turns the bits of an RSS Expanded (GS1 DataBar Expanded) symbol into its element string, for
 * the encodations that start with a compressed GTIN (AI 01).
 */
public abstract class BaseOrderBuilder {
    public final boolean[] source;
    public final FieldReader fields;

    public BaseOrderBuilder(BitArray bits) {
        this.source = new boolean[bits.getSize()];
        for (int i = 0; i < source.length; i++) {
            source[i] = bits.get(i);
        }
        this.fields = new FieldReader(source);
    }

    public abstract String buildRequest() throws OrderException, FormatException;

    /**
     * Appends "(01)" and the GTIN: a leading 9, four 10-bit blocks of three digits from position,
     * and the GTIN check digit.
     */
    public final void appendHeader(StringBuilder sb, int position) {
        sb.append("(01)");
        int start = sb.length();
        sb.append('9');
        for (int i = 0; i < 4; i++) {
            int block = fields.readNumeric(position + 10 * i, 10);
            // Pads each block to three digits: 7 becomes "007" and 45 becomes "045".
            if (block / 100 == 0) {
                sb.append('0');
            }
            if (block / 10 == 0) {
                sb.append('0');
            }
            sb.append(block);
        }
        int sum = 0;
        // Weights run 3, 1, 3, ... starting at the leading 9. A sum of 93 gives (10 - 3) % 10 = 7,
        // and a sum of 90 gives 0 rather than 10.
        for (int i = 0; i < 13; i++) {
            int digit = sb.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        sb.append((10 - sum % 10) % 10);
    }
}
