/*
 * Saves and restores coroutine thread-local state around a resumption. updateThreadContext
 * installs the value of every ThreadContextElement and returns each element paired with its
 * previous state. restoreThreadContext hands those states back in reverse order, and it must get
 * exactly the object the first call returned, on the same thread. updateUndispatchedCompletion
 * stores the context and old state on the nearest ThreadLocalDispatchedContinuation caller frame,
 * so they can be restored when that frame resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.ThreadContextElement

/** Installs and restores the thread-local state of a context's ThreadContextElements. */
object ThreadContexts {
    /** The state of a context that has no ThreadContextElement. */
    @JvmField
    val NO_THREAD_ELEMENTS = ResumeToken("NO_THREAD_ELEMENTS")

    /** Installs each element's state on this thread; returns what [restoreThreadContext] needs to undo it. */
    @Suppress("UNCHECKED_CAST")
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        // fold visits every element of the context, and the list keeps that order so restore can
        // reverse it.
        val elements = context.fold(emptyList<ThreadContextElement<Any?>>()) { acc, element ->
            if (element is ThreadContextElement<*>) acc + (element as ThreadContextElement<Any?>) else acc
        }
        // No list is built for the common case; restore recognises this marker by identity.
        if (elements.isEmpty()) return NO_THREAD_ELEMENTS
        // Each pair keeps what the element's updateThreadContext returned, which is the value to
        // put back.
        return elements.map { it to it.updateThreadContext(context) }
    }

    @Suppress("UNCHECKED_CAST")
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === NO_THREAD_ELEMENTS) return
        // Restoring in reverse undoes nested installs last-in first-out: with elements A then B,
        // B's state is restored before A's.
        for ((element, state) in (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}

object CoroutineContexts {
    /**
     * For a context started undispatched: the [ThreadLocalDispatchedContinuation] up the caller frames of
     * continuation keeps the thread state (oldValue) to restore when it resumes; null when there is none.
     */
    fun updateUndispatchedCompletion(
        continuation: Continuation<*>,
        context: CoroutineContext,
        oldValue: Any?
    ): ThreadLocalDispatchedContinuation<*>? {
        // Only a continuation that exposes caller frames can be walked, and only a context
        // carrying UndispatchedMarker needs the state kept.
        if (continuation !is CoroutineStackFrame || context[UndispatchedMarker] == null) return null
        var frame: CoroutineStackFrame? = continuation.callerFrame
        // Climbs caller frames until it finds the first ThreadLocalDispatchedContinuation or runs
        // out of frames.
        while (frame != null && frame !is ThreadLocalDispatchedContinuation<*>) frame = frame.callerFrame
        val completion = frame as? ThreadLocalDispatchedContinuation<*> ?: return null
        // Overwrites any pair stored earlier on that completion.
        completion.threadLocalContext.set(context to oldValue)
        return completion
    }
}
