/*
 * Lazy: transform runs only as each element is pulled, and every iterator() call reads source
 * again from its start.
 */
package unnamed

/** The elements of [source], each passed through [transform] as it is read. */
class TransformingSource<T, R>(private val source: IterableSource<T>, private val transform: (T) -> R) : IterableSource<R> {
    override fun iterator(): Iterator<R> = iterator { for (element in source) yield(transform(element)) }
}
