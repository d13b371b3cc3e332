/*
 * Thin wrappers over Kotlin string functions, offered as named static entry points for Java
 * callers.
 */
package unnamed

/** String helpers. */
object PackageUtils {
    /**
     * Exact, case-sensitive equality with no trimming.
     */
    @JvmStatic
    fun matches(value: String, expected: String): Boolean = value == expected

    /** Index of other in value from startIndex, or -1. */
    fun indexOf(value: String, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        value.indexOf(other, startIndex, ignoreCase)

    /** Index of the first of chars in seq from startIndex, or -1 (IndexOfCharLambda). */
    @JvmStatic
    fun indexOfAnyChar(startIndex: Int, seq: CharSequence, ignoreCase: Boolean, chars: CharArray): Int =
        seq.indexOfAny(chars, startIndex, ignoreCase)

    /** True when value contains packageName (an app's source path holds its package name). */
    @JvmStatic
    fun isSamePackage(value: String, packageName: String): Boolean = value.contains(packageName)
}
