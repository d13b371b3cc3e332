package unnamed

/**
 * Implementers return the user bean wrapped in ProvidedValue.
 */
interface UserBeanProvider {
    fun getUserBean() : ProvidedValue
}
