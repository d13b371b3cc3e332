/*
 * Holds one regex for Java float literals: optional surrounding characters up to space, a sign,
 * then NaN, Infinity, a decimal, or hex with a binary exponent, plus an optional f/d suffix.
 */
package unnamed

/**
 * The strings Java's Float/Double parsing accepts (the grammar in java.lang.Double.valueOf's
 * documentation), so NumberParsers rejects the rest before parsing.
 */
object FloatPattern {
    private const val DIGITS = "(\\p{Digit}+)"
    private const val HEX_DIGITS = "(\\p{XDigit}+)"
    private const val EXP = "[eE][+-]?$DIGITS"
    private const val HEX = "(0[xX]$HEX_DIGITS(\\.)?)|(0[xX]$HEX_DIGITS?(\\.)$HEX_DIGITS)"
    /**
     * " -1.5e3f " and "0x1.8p1" match; "0x1.8" fails because the hex form needs its p exponent.
     */
    private const val NUMBER = "($DIGITS(\\.)?($DIGITS?)($EXP)?)|(\\.($DIGITS)($EXP)?)|(($HEX)[pP][+-]?$DIGITS)"

    @JvmField
    val regex = Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|(($NUMBER)[fFdD]?))[\\x00-\\x20]*")
}
