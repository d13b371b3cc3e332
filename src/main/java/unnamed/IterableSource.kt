/*
 * Single-method interface returning an iterator; a lambda can implement it.
 */
package unnamed

fun interface IterableSource<out T> {
    operator fun iterator(): Iterator<T>
}
