/*
 * Encodes a boolean as the one-character strings the report expects.
 */
package unnamed

/** Formats a flag for the device-info report: "1" for true, "0" for false. */
object BooleanFormatter {
    fun format(value: Boolean): String = if (value) "1" else "0"
}
