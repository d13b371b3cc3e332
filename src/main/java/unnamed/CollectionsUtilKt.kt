/*
 * Extensions on IterableSource. toList returns emptyList for no elements, listOf for one and an
 * ArrayList for more.
 */
package unnamed

public fun <T> IterableSource<out T>.toList(): List<T> {
    val iterator = iterator()
    if (!(iterator.hasNext())) {
        return emptyList()
    }
    val first = iterator.next()
    if (!iterator.hasNext()) {
        return listOf(first)
    } else {
        val list = ArrayList<T>()
        list.add(first)
        while (iterator.hasNext()) {
            list.add(iterator.next())
        }
        return list
    }
}

public fun <T, R : Any> IterableSource<T>.mapNotNull(transform: (T) -> R?): IterableSource<R> {
    // The cast to IterableSource<R> depends on NotNullPredicate removing every null that transform
    // produced.
    val transformed = TransformingSource(this, transform)
    // 过滤掉转换结果为 null 的元素
    val predicate = NotNullPredicate
    return FilteringSource(transformed, predicate) as IterableSource<R>
}
