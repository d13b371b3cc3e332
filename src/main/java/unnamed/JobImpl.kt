/*
 * Tracks a job's single completion and its waiting handlers: complete stores the final state under
 * a lock, then runs completion nodes with the cause and, on failure, failure nodes. Handlers
 * registered after completion run at once, and each node is claimed by removing it from its list,
 * so it runs at most once per registration.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

/**
 * A job's completion: its [state] (the result value, or a [FailedCompletion]), the nodes it runs when it completes
 * and how it takes a child's failure.
 */
open class JobImpl {
    @Volatile
    var state: Any? = INCOMPLETE
        private set
    private val completionNodes = CopyOnWriteArrayList<CompletionNode>()
    private val failureNodes = CopyOnWriteArrayList<OwnedNode>()

    /** Runs node when this job completes (at once if it has). */
    fun invokeOnCompletion(node: CompletionNode) {
        node.job = this
        completionNodes.add(node)
        // Adding before checking state closes the gap with complete(): whichever side removes the
        // node first runs it.
        if (state !== INCOMPLETE && completionNodes.remove(node)) node((state as? FailedCompletion)?.cause)
    }

    /** Runs node when this job fails. */
    fun invokeOnFailure(node: OwnedNode) {
        node.job = this
        failureNodes.add(node)
        (state as? FailedCompletion)?.let { if (failureNodes.remove(node)) node(it.cause) }
    }

    fun removeNode(node: Any) {
        completionNodes.remove(node)
        failureNodes.remove(node)
    }

    /** Completes this job once with state; false when it was already complete. */
    fun complete(state: Any?): Boolean {
        synchronized(this) {
            if (this.state !== INCOMPLETE) return false
            this.state = state
        }
        val cause = (state as? FailedCompletion)?.cause
        // The lists are copy-on-write, so iteration sees a snapshot and removing during it is
        // allowed; nodes added later are handled by their own registration.
        for (node in completionNodes) if (completionNodes.remove(node)) node(cause)
        // Failure nodes run only for a FailedCompletion; a normal completion leaves them
        // registered.
        if (cause != null) for (node in failureNodes) if (failureNodes.remove(node)) node(cause)
        return true
    }

    /** A child failed with cause; true when this job takes care of it. */
    open fun onChildFailed(cause: Throwable): Boolean = false

    /** The continuation of a coroutine waiting for [job]'s result. */
    class AwaitContinuation<T>(delegate: Continuation<T>, @JvmField val job: JobImpl) : Continuation<T> by delegate

    companion object {
        private val INCOMPLETE = ResumeToken("INCOMPLETE")
    }
}

/** The final state of a job that failed. */
class FailedCompletion(@JvmField val cause: Throwable)

/** A job's final state is the value itself: nothing is boxed. */
fun unboxState(state: Any?): Any? = state

/** A handler a [JobImpl] runs once when it completes (with the failure cause, or null); dispose unregisters it. */
abstract class CompletionNode : (Throwable?) -> Unit, DisposableHandle {
    lateinit var job: JobImpl

    /**
     * job is lateinit, so disposing a node that was never registered throws
     * UninitializedPropertyAccessException.
     */
    override fun dispose() = job.removeNode(this)
}

/** A handler a [JobImpl] (its owner) runs when it fails; dispose unregisters it. */
abstract class OwnedNode : (Throwable) -> Unit, DisposableHandle {
    lateinit var job: JobImpl

    fun owner(): JobImpl = job

    abstract fun resumeWithParent(e: Throwable)

    override fun dispose() = job.removeNode(this)
}
