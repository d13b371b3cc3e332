package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Resumes a suspended computation with a value of type `T`.
 */
public interface Continuation<in T> {
    /**
     * Context of the suspended computation.
     */
    public val context: CoroutineContext

    /**
     * Continues the computation with a successful or failed [result].
     */
    public fun resumeWith(result: Result<T>)
}
