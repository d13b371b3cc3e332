/*
 * Completion handler that resumes an awaiting continuation when its job finishes, with a failure
 * for FailedCompletion and otherwise with the unboxed final state.
 */
package unnamed

import kotlin.coroutines.Continuation

class ContinuationResumer<T>(continuation: JobImpl.AwaitContinuation<T>) : CompletionNode() {
    val continuation: Continuation<T> = continuation

    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?): Unit {
        val state = job.state
        if (state is FailedCompletion) {
            continuation.resumeWith(Result.failure(state.cause))
        } else {
            continuation.resumeWith(Result.success(unboxState(state) as T))
        }
    }

}
