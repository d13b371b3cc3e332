/*
 * A scoped coroutine runs a block in its own job, then resumes the suspended caller's continuation
 * with the block's value or failure. afterCompletion re-dispatches through the caller's
 * interceptor, while afterResume resumes the caller directly. The marker object is a context
 * element that is its own key.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A coroutine that runs a scope block for the caller's continuation [delegate] and resumes it with the block's result
 * (or failure) when done.
 */
open class ScopeCoroutineBase<T>(
    @JvmField val delegate: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {
    /**
     * Stack traces continue through the caller's frame when the delegate is one, and this frame
     * adds no element of its own.
     */
    final override val callerFrame: CoroutineStackFrame? get() = delegate as? CoroutineStackFrame
    final override fun getStackTraceElement(): StackTraceElement? = null

    // Its failure goes back to the caller through delegate, not to the parent job.
    final override val isScopedCoroutine: Boolean get() = true

    override fun afterCompletion(state: Any?) {
        // Resumed from another coroutine's completion: goes through the caller's dispatcher.
        delegate.intercepted().resumeWith(recoverResult(state))
    }

    override fun afterResume(state: Any?) {
        delegate.resumeWith(recoverResult(state))
    }

    /** The result of this completed coroutine: its failure, or its final state as the value. */
    @Suppress("UNCHECKED_CAST")
    protected fun recoverResult(state: Any?): Result<T> =
        completionCause?.let { Result.failure(it) } ?: Result.success(state as T)
}

/** Marks the context of a coroutine that started undispatched and restores the caller's thread context. */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    /**
     * Because it is its own key, a context holds at most one marker.
     */
    override val key: CoroutineContext.Key<*> get() = this
}
