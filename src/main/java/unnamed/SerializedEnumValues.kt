package unnamed

import java.io.Serializable

internal class SerializedEnumValues<T : Enum<T>>(
    entries: Array<T>
) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<T> = entries.javaClass.componentType!! as Class<T>

    companion object {
        private const val serialVersionUID: Long = 0
    }

    /**
     * On deserialization, this object is replaced by a list built from the enum
     * class's current constants.
     */
    private fun readResolve(): Any {
        return enumClass.enumConstants.asList()
    }
}
