package unnamed

internal class ClassRef(override val jClass: Class<*>) : IClassProvider {
    
    /**
     * Equality and hash depend only on the wrapped Java class.
     */
    override fun equals(other: Any?): Boolean = other is ClassRef && jClass == other.jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
