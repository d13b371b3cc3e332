/*
 * Static string builders for Java callers. format and buildUrl append the string form of value, so
 * a null value gives "null". typeName maps codes 1 to 4 to fixed names and every other code to
 * OTHER.
 */
package unnamed

/** String helpers: message concatenation and the names of App's manufacturer codes. */
object StringFormatter {
    @JvmStatic
    fun format(prefix: String, value: Any?): String = prefix + value

    /** The address base followed by value (a query parameter's value). */
    @JvmStatic
    fun buildUrl(base: String, value: Any?): String = base + value

    @JvmStatic
    fun typeName(type: Int): String = when (type) {
        1 -> "OPPO"
        2 -> "VIVO"
        3 -> "XIAOMI"
        4 -> "HUEWAI"
        else -> "OTHER"
    }

    @JvmStatic
    fun typeCode(type: Int): String = type.toString()
}
