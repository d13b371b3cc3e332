/*
 * Contract with yieldTo taking a continuation and next returning the following element.
 */
package unnamed

public interface SequenceGenerator<E> {
    public fun yieldTo(lambda: kotlin.coroutines.Continuation<Any?>): Any?

    public fun next(): E
}
