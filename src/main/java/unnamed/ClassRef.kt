/*
 * Wraps a Java class as a ClassSupplier whose equality and hash follow that class.
 */
package unnamed

internal class ClassRef(override val ownerClass: Class<*>) : ClassSupplier {
    
    override fun equals(other: Any?): Boolean = other is ClassRef && ownerClass == other.ownerClass
    override fun hashCode(): Int = ownerClass.hashCode()
    override fun toString(): String = ownerClass.toString() + " (Kotlin reflection is not available)"
}
