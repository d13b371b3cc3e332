/*
 * Declares items that report a position index and can be cleared.
 */
package unnamed

/** An item that knows its index and can be cleared. */
interface Indexed {
    val index: Int
    fun clear()
}
