/*
 * Every iterator() call returns the same wrapped iterator, so the source can be traversed only
 * once.
 */
package unnamed

class IteratorIterable(val iterator: Iterator<Any?>) : IterableSource<Any?> {
    override fun iterator(): Iterator<Any?> = iterator
}
