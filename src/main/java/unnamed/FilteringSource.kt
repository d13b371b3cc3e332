/*
 * Filters a source lazily: each iterator() starts a new pass, testing elements only as the
 * consumer pulls them.
 */
package unnamed

/** The elements of [source] that [predicate] accepts, checked as they are read. */
class FilteringSource<T>(private val source: IterableSource<T>, private val predicate: (T) -> Boolean) : IterableSource<T> {
    override fun iterator(): Iterator<T> = iterator { for (element in source) if (predicate(element)) yield(element) }
}
