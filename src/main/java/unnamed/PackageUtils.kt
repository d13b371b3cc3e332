package unnamed

/** String helpers. */
object PackageUtils {
    @JvmStatic
    fun matches(value: String, expected: String): Boolean = value == expected
}
