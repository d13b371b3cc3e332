/*
 * Declares a single no-argument action that returns Unit.
 */
package unnamed

interface ActionSupplier {
    fun provide(): Unit
}
