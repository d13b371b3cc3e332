/*
 * A scope continuation whose context gains UndispatchedMarker when absent. On resume it restores
 * and clears any thread context saved in its ThreadLocal, then resumes the delegate inside the
 * delegate's own thread context.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ThreadLocalDispatchedContinuation<T>(
    delegate: Continuation<T>,
    context: CoroutineContext
) : ScopeCoroutineBase<T>(delegate, if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context) {

    @JvmField
    val threadLocalContext = ThreadLocal<Pair<CoroutineContext, Any?>>()

    override fun afterResume(result: Any?) {
        // Restore the thread context saved for this coroutine, if any
        val caller = threadLocalContext.get()
        if (caller != null) {
            ThreadContexts.restoreThreadContext(caller.first, caller.second)
            threadLocalContext.set(null)
        }

        val state = recoverResult(result)
        with(delegate) {
            val context = this.context
            val oldValue = ThreadContexts.updateThreadContext(context, null)
            // A completion is looked up only when thread elements were installed.
            val undispatchedCompletion = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) {
                CoroutineContexts.updateUndispatchedCompletion(this, context, oldValue)
            } else {
                null
            }
            try {
                resumeWith(state)
            } finally {
                // The old context is restored unless that completion's clearThreadLocal returned
                // false, meaning it had no saved context pending.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocal()) ThreadContexts.restoreThreadContext(context, oldValue)
            }
        }
    }

    /**
     * Returns true and clears only if a context was saved.
     */
    fun clearThreadLocal(): Boolean {
        if (threadLocalContext.get() == null) return false
        threadLocalContext.set(null)
        return true
    }
}
