/*
 * A static-only helper that cannot be instantiated; a null text shows up as "null".
 */
package unnamed;

/** Outlined string concatenation. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concatStringInt(String text, int value) {
        return text + value;
    }
}
