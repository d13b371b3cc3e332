/*
 * A coroutine context element, found under its companion Key, that can wrap a continuation and
 * later release a wrapped one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
    public fun releaseInterceptedContinuation(continuation: Continuation<*>)
}
