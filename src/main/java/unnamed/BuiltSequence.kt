/*
 * Each iterator() call starts a fresh, lazy run of the suspending producer block.
 */
package unnamed

import kotlin.sequences.SequenceScope

class BuiltSequence<out T>(@JvmField val block: suspend SequenceScope<T>.() -> Unit) : IterableSource<T> {
    override fun iterator(): Iterator<T> = kotlin.sequences.iterator(block)
}
