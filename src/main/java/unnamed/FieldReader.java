/*
 * A stateful decoder over a bit array. readField resets to numeric mode at the given position and
 * alternates between block readers. Each reader consumes symbols until its mode ends, may switch
 * the mode by a latch, and returns a sentinel. The loop stops on an FNC1, at the end of data, or
 * when a pass consumes no bits. position and mode are instance state that every reader changes, so
 * calls on one instance must not interleave.
 */
package unnamed;

import com.google.zxing.FormatException;

/**
 * Reads an RSS Expanded symbol's general-purpose data: numeric (7-bit digit pairs), alphanumeric
 * (5/6-bit) and ISO/IEC 646 (5/7/8-bit) modes with their latches; FNC1 ends the field.
 */
public final class FieldReader {
    /**
     * Returned by the character readers in place of a char; no char is negative, so it never
     * collides with one.
     */
    private static final int FNC1 = -1;
    /**
     * The 21 characters for 8-bit codes 232 to 252, in code order.
     */
    private static final String ISO_646_8_BIT = "!\"%&'()*+,-./:;<=>?_ ";

    public final boolean[] bits;
    private int position;
    private int mode; // 0 numeric, 1 alphanumeric, 2 ISO/IEC 646

    /** A field read: its text, where reading stopped, and a digit left over after an FNC1 (or -1). */
    public static final class Field {
        public final String value;
        public final int position;
        public final int remainingValue;

        Field(String value, int position, int remainingValue) {
            this.value = value;
            this.position = position;
            this.remainingValue = remainingValue;
        }
    }

    public FieldReader(boolean[] bits) {
        this.bits = bits;
    }

    /** The bits from position on as an unsigned number, most significant first. */
    public int readNumeric(int position, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            // E.g. bits 1,0,1 with count 3 give 5; reading past the array throws
            // ArrayIndexOutOfBoundsException, so callers check the length first.
            value = (value << 1) | (bits[position + i] ? 1 : 0);
        }
        return value;
    }

    /** Reads from position to an FNC1 or the end, after the text in remaining (if any). */
    public Field readField(int position, String remaining) throws FormatException {
        StringBuilder text = new StringBuilder(remaining == null ? "" : remaining);
        this.position = position;
        this.mode = 0;
        int leftOver = -1;
        while (true) {
            int start = this.position;
            int result = mode == 0 ? readNumericBlock(text) : readCharacterBlock(text, mode == 2);
            if (result != Integer.MIN_VALUE) {
                leftOver = result;
                break;
            }
            // A pass that neither moved nor reported an end found no readable symbol, and stopping
            // here prevents an endless loop.
            if (this.position == start) {
                break;
            }
        }
        return new Field(text.toString(), this.position, leftOver);
    }

    /** Integer.MIN_VALUE while the field goes on; else -1, or the digit left over after FNC1. */
    private int readNumericBlock(StringBuilder text) throws FormatException {
        // Every pair code is at least 8, so its first four bits are never all zero, and four zero
        // bits can only be the latch.
        while (isStillNumeric(position)) {
            // digit 10 stands for FNC1
            int first;
            int second;
            // With fewer than 7 bits left, 4 bits hold one digit plus 1, and 0 means FNC1, e.g.
            // 0101 = 5 gives digit 4 and ends the field; 1100 = 12 gives 11 and throws.
            if (position + 7 > bits.length) {
                int value = readNumeric(position, 4);
                first = value == 0 ? 10 : value - 1;
                second = 10;
                position = bits.length;
            } else {
                // Seven bits hold a digit pair as 11*first + second + 8, e.g. 0010011 = 19 gives
                // 11, that is digits 1 and 0; 127 gives 119, that is FNC1 with 9 left over.
                int value = readNumeric(position, 7) - 8;
                first = value / 11;
                second = value % 11;
                position += 7;
            }
            if (first < 0 || first > 10 || second < 0 || second > 10) {
                throw FormatException.getFormatInstance();
            }
            if (first == 10) {
                // With FNC1 first, the second digit, if there is one, goes back to the caller
                // instead of into the text.
                return second == 10 ? -1 : second;
            }
            text.append(first);
            // A digit followed by FNC1 ends the field after that digit.
            if (second == 10) {
                return -1;
            }
            text.append(second);
        }
        // "0000" latches to alphanumeric
        if (position + 1 <= bits.length && noneSet(position, 4)) {
            mode = 1;
            position += 4;
        }
        return Integer.MIN_VALUE;
    }

    private boolean isStillNumeric(int position) {
        if (position + 7 > bits.length) {
            // Near the end a 4-bit final digit still counts as numeric; in the body, four leading
            // zeros are the latch rather than a pair.
            return position + 4 <= bits.length;
        }
        return !noneSet(position, 4);
    }

    private int readCharacterBlock(StringBuilder text, boolean iso646) throws FormatException {
        while (true) {
            int c = iso646 ? readIso646Char() : readAlphanumericChar();
            if (c == Integer.MIN_VALUE) {
                break;
            }
            if (c == FNC1) {
                return -1;
            }
            text.append((char) c);
        }
        // Checked only after the character loop stops, so a latch is seen only where no character
        // code matched.
        if (position + 3 <= bits.length && noneSet(position, 3)) {
            // "000" latches to numeric
            mode = 0;
            position += 3;
        } else if (position + 1 <= bits.length && isLatch00100(position)) {
            // "00100" switches between alphanumeric and ISO/IEC 646
            mode = iso646 ? 1 : 2;
            // Clamped so that a latch cut short by the end of data leaves position at bits.length.
            position = Math.min(position + 5, bits.length);
        }
        return Integer.MIN_VALUE;
    }

    /** The next alphanumeric character, FNC1, or Integer.MIN_VALUE when the mode ends. */
    private int readAlphanumericChar() throws FormatException {
        if (position + 5 > bits.length) {
            return Integer.MIN_VALUE;
        }
        int five = readNumeric(position, 5);
        // Five-bit codes 5 to 14 are the digits 0 to 9 and 15 is FNC1, e.g. 01000 = 8 gives '3'.
        if (five >= 5 && five < 16) {
            position += 5;
            return five == 15 ? FNC1 : '0' + five - 5;
        }
        if (position + 6 > bits.length) {
            return Integer.MIN_VALUE;
        }
        int six = readNumeric(position, 6);
        // Six-bit codes 32 to 57 are A to Z and 58 to 62 the five marks; anything else ends the
        // mode, including the 000 and 00100 latch prefixes (00100x is 8 or 9).
        if (six < 32 || six >= 63) {
            return Integer.MIN_VALUE;
        }
        position += 6;
        return six < 58 ? 'A' + six - 32 : "*,-./".charAt(six - 58);
    }

    /** The next ISO/IEC 646 character, FNC1, or Integer.MIN_VALUE when the mode ends. */
    private int readIso646Char() throws FormatException {
        if (position + 5 > bits.length) {
            return Integer.MIN_VALUE;
        }
        int five = readNumeric(position, 5);
        if (five >= 5 && five < 16) {
            position += 5;
            return five == 15 ? FNC1 : '0' + five - 5;
        }
        if (position + 7 > bits.length) {
            return Integer.MIN_VALUE;
        }
        int seven = readNumeric(position, 7);
        if (seven >= 64 && seven < 116) {
            position += 7;
            // 64 to 89 map to 'A' to 'Z' (64 + 1 = 65 = 'A'), and 90 to 115 map to 'a' to 'z' (90
            // + 7 = 97 = 'a').
            return seven < 90 ? seven + 1 : seven + 7;
        }
        if (position + 8 > bits.length) {
            return Integer.MIN_VALUE;
        }
        int eight = readNumeric(position, 8);
        // 232 to 252 index the 21 characters of ISO_646_8_BIT, e.g. 232 gives '!'.
        if (eight < 232 || eight >= 253) {
            return Integer.MIN_VALUE;
        }
        position += 8;
        return ISO_646_8_BIT.charAt(eight - 232);
    }

    private boolean noneSet(int position, int count) {
        // Bits past the end count as zero, so a pattern cut short at the end can still match.
        for (int i = 0; i < count && position + i < bits.length; i++) {
            if (bits[position + i]) {
                return false;
            }
        }
        return true;
    }

    private boolean isLatch00100(int position) {
        for (int i = 0; i < 5 && position + i < bits.length; i++) {
            // Compares against 0,0,1,0,0, where only index 2 is set; bits past the end are not
            // checked.
            if (bits[position + i] != (i == 2)) {
                return false;
            }
        }
        return true;
    }
}
