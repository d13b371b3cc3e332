/*
 * An Indexed holding a fixed index, whose clear() does nothing.
 */
package unnamed

class IndexedItem(override val index: Int) : Indexed {
    override fun clear() {}
}
