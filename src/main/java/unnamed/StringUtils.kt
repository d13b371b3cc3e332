/*
 * Static wrappers over Kotlin's endsWith and startsWith for Java callers; an empty suffix or
 * prefix always matches.
 */
package unnamed

/** String tests in the form the download list and the long-press menu call them. */
object StringUtils {
    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean) = text.endsWith(suffix, ignoreCase)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
