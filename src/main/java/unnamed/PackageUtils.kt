package unnamed

/** String helpers. */
object PackageUtils {
    @JvmStatic
    fun matches(value: String, expected: String): Boolean = value == expected

    /** Index of other in value from startIndex, or -1. */
    fun indexOf(value: String, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        value.indexOf(other, startIndex, ignoreCase)

    /** True when value contains packageName (an app's source path holds its package name). */
    @JvmStatic
    fun isSamePackage(value: String, packageName: String): Boolean = value.contains(packageName)
}
