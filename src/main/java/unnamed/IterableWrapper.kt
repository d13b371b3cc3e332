/*
 * Exposes a list as an IterableSource by returning the list's own iterator.
 */
package unnamed

class IterableWrapper(private val items: List<Any?>) : IterableSource<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()
}
