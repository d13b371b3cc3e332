/*
 * Implements a coroutine Channel on one linked queue that holds waiting receivers or waiting
 * senders, with a Closed token appended once the channel is closed. A sender first tries to hand
 * its element straight to the first queued receiver; failing that it queues a node and suspends.
 * Receivers mirror this through pollInternal and a queued ReceiveElement. Changes that depend on
 * which node is last are made under synchronized(queue), while taking out a single node relies on
 * the list's own remove.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

/** A named marker compared by identity: resume tokens and the offer/poll results of the channels. */
class ResumeToken(private val symbol: String) {
    override fun toString(): String = symbol
}

/**
 * Markers are compared with ===, so a second ResumeToken with the same text is a different marker.
 */
@JvmField val RESUME_TOKEN = ResumeToken("RESUME_TOKEN")
@JvmField val UNDEFINED = ResumeToken("UNDEFINED")
@JvmField val OFFER_SUCCESS = ResumeToken("OFFER_SUCCESS")
@JvmField val OFFER_FAILED = ResumeToken("OFFER_FAILED")
@JvmField val POLL_FAILED = ResumeToken("POLL_FAILED")
@JvmField val ENQUEUE_FAILED = ResumeToken("ENQUEUE_FAILED")

/** Thrown with the failure of an onUndeliveredElement callback as its cause. */
class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)

/** Runs this onUndeliveredElement callback; its failure is returned (or added to the one given), never thrown. */
fun <E> ((E) -> Unit).callUndeliveredElementCatchingException(
    element: E,
    undeliveredElementException: UndeliveredElementException?
): UndeliveredElementException? {
    // No failure returns the exception passed in unchanged, which may be null. A first failure
    // creates a new exception naming the element. A later failure whose cause differs is added as
    // suppressed to the one passed in.
    try {
        invoke(element)
    } catch (ex: Throwable) {
        if (undeliveredElementException != null && undeliveredElementException.cause !== ex) {
            undeliveredElementException.addSuppressed(ex)
        } else {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        }
    }
    return undeliveredElementException
}

/** The answers of a [CondAddOp]'s prepare other than null (go ahead). */
object ListConditions {
    @JvmField val CONDITION_FALSE = ResumeToken("CONDITION_FALSE")
}

/** A channel's state a conditional add asks about. */
interface ChannelState {
    fun isFull(): Boolean
}

/** Adds [newNode] at the end of a queue, after the node [prepare] was asked about, when prepare answers null. */
abstract class CondAddOp(@JvmField val newNode: LockFreeLinkedListNode) {
    abstract fun prepare(affected: LockFreeLinkedListNode): Any?

    /** True when newNode was added after affected, the last node of queue. */
    fun perform(affected: LockFreeLinkedListNode, queue: LockFreeLinkedListHead): Boolean = synchronized(queue) {
        // Refuses if a node was appended after affected was read, so the decision prepare makes is
        // never applied to a queue whose tail has changed.
        if (queue.prevNode !== affected || prepare(affected) != null) return false
        queue.addLast(newNode)
        true
    }
}

/** Something a sender can hand an element to: a waiting receiver, or the close token. */
interface ReceiveOrClosed<in E> {
    val offerResult: Any
    fun tryResumeReceive(value: E): Any?
    fun completeResumeReceive(value: E)
}

/** A receiver waiting in a channel's queue. */
abstract class Receive<in E> : LockFreeLinkedListNode(), ReceiveOrClosed<E> {
    /**
     * A queued receiver always reports success to the sender that resumed it.
     */
    override val offerResult: Any get() = OFFER_SUCCESS
    abstract fun resumeReceiveClosed(closed: Closed<*>)
}

/** The close token, last in the queue of a closed channel. */
class Closed<in E>(@JvmField val closeCause: Throwable?) : TaskQueueNode(), ReceiveOrClosed<E> {
    /**
     * Without a cause, senders get ChannelClosedException2 and receivers ChannelClosedException;
     * with a cause, both get the cause itself.
     */
    val sendException: Throwable get() = closeCause ?: ChannelClosedException2()
    val receiveException: Throwable get() = closeCause ?: ChannelClosedException()

    /**
     * offerResult is the token itself, so offerInternal returns the Closed node and its callers
     * test the result with is Closed.
     */
    override val offerResult: Any get() = this
    override fun tryResumeReceive(value: E): Any? = RESUME_TOKEN
    override fun completeResumeReceive(value: E) {}
    override fun tryResume(): ResumeToken? = RESUME_TOKEN
    override fun onStart() {}
    override fun onClosed(signal: Closed<*>) = error("Should never be invoked")
    override fun poll(): Any? = this
    override fun toString(): String = "Closed[$closeCause]"
}

/** A sender suspended until a receiver takes its element. */
open class PendingSend<E>(
    @JvmField val element: E,
    @JvmField val continuation: CancellableContinuation<Unit>
) : TaskQueueNode() {
    private var token: Any? = null
    override fun poll(): Any? = element
    /**
     * The continuation's resume token is kept for onStart. null means the sender was already
     * cancelled or resumed, and pollInternal then cleans the node up and moves on.
     */
    override fun tryResume(): ResumeToken? = continuation.tryResume(Unit, null)?.let { token = it; RESUME_TOKEN }
    /**
     * Valid only after a successful tryResume, which is what stores the token.
     */
    override fun onStart() = continuation.completeResume(token!!)
    override fun onClosed(signal: Closed<*>) = continuation.resumeWithException(signal.sendException)
    override fun cleanUp() = onCancellation()

    /** The element was not delivered (its sender was cancelled). */
    open fun onCancellation() {}

    /** Takes the node out of the queue; false when a receiver or the close got it first. */
    open fun trySelect(): Boolean = remove()
}

/** A receiver suspended until an element (or the close token) is handed to it. */
private class ReceiveElement<E>(@JvmField val cont: CancellableContinuation<Any?>) : Receive<E>() {
    private var token: Any? = null
    /**
     * The first half of a two-step resume: a null result means the receiver was cancelled, so
     * offerInternal tries the next one; completeResumeReceive finishes the step with the stored
     * token.
     */
    override fun tryResumeReceive(value: E): Any? = cont.tryResume(value, null)?.also { token = it }
    override fun completeResumeReceive(value: E) = cont.completeResume(token!!)
    /**
     * The receiver is resumed with the Closed node itself as its value; receive turns it into an
     * exception and receiveCatching into a closed result.
     */
    override fun resumeReceiveClosed(closed: Closed<*>) = cont.resume(closed)
}

/**
 * Channel over a queue of waiting senders and receivers (kotlinx.coroutines' AbstractChannel before 1.6): the subclass
 * says through the four buffer flags, [offerInternal] and [pollInternal] how elements are buffered. `select` is not
 * supported.
 */
abstract class AbstractChannel<E>(@JvmField protected val onUndeliveredElement: ((E) -> Unit)?) : Channel<E>, ChannelState {
    /** An element queued by a channel without a buffer of its own (LinkedChannel). */
    class SendElement<E>(@JvmField val element: E) : TaskQueueNode() {
        override fun poll(): Any? = element
        /**
         * Nothing is suspended behind this node, so resuming always succeeds and there is nothing
         * to complete.
         */
        override fun tryResume(): ResumeToken? = RESUME_TOKEN
        override fun onStart() {}
        override fun onClosed(signal: Closed<*>) {}
    }

    /**
     * A receiver is queued only when no sender is last, and a sender only when no receiver or
     * close token is last, so one kind of waiter at a time sits before an optional Closed node.
     */
    protected val queue = LockFreeLinkedListHead()
    /**
     * A single handler at most: invokeOnClose stores it and close takes and clears it under the
     * queue lock, so it runs once.
     */
    private var onCloseHandler: ((Throwable?) -> Unit)? = null

    /**
     * The Always flags fix a property for the channel's whole life; the other two are read at the
     * moment of the call.
     */
    protected abstract val isBufferAlwaysEmpty: Boolean
    protected abstract val isBufferEmpty: Boolean
    protected abstract val isBufferAlwaysFull: Boolean
    protected abstract val isBufferFull: Boolean
    protected open val bufferDebugString: String get() = ""

    /**
     * The channel is closed for send as soon as the Closed node is last, and closed for receive
     * only when that node is also first with an empty buffer.
     */
    protected val closedForSend: Closed<*>? get() = queue.prevNode as? Closed<*>
    protected val closedForReceive: Closed<*>? get() = queue.nextNode as? Closed<*>

    /** Hands the element to a waiting receiver: OFFER_SUCCESS, OFFER_FAILED (none waits) or the close token. */
    protected open fun offerInternal(element: E): Any {
        while (true) {
            // null (no receiver and not closed) ends the loop with OFFER_FAILED; a Closed node
            // comes back here too and always accepts.
            val receive = takeFirstReceiveOrPeekClosed() ?: return OFFER_FAILED
            val token = receive.tryResumeReceive(element)
            if (token != null) {
                receive.completeResumeReceive(element)
                return receive.offerResult
            }
        }
    }

    /** Takes an element from a waiting sender: the element, POLL_FAILED or the close token. */
    protected open fun pollInternal(): Any? {
        while (true) {
            val send = takeFirstSendOrPeekClosed() ?: return POLL_FAILED
            // Senders whose continuation can no longer be resumed are cleaned up and skipped until
            // one succeeds or the queue runs out of senders.
            if (send.tryResume() != null) {
                send.onStart()
                return send.poll()
            }
            send.cleanUp()
        }
    }

    /** Queues a receiver unless a sender waits or the buffer holds elements. */
    protected open fun enqueueReceiveInternal(receive: Receive<E>): Boolean = synchronized(queue) {
        // Refuses when a sender is last or the buffer may hold elements, so the caller polls
        // again; a buffer flagged always empty skips the buffer test.
        if (queue.prevNode is TaskQueueNode || !isBufferAlwaysEmpty && !isBufferEmpty) return false
        queue.addLast(receive)
        true
    }

    /** Appends node after prev, if prev is still the last node of the queue. */
    protected fun addAfterLast(prev: LockFreeLinkedListNode, node: LockFreeLinkedListNode): Boolean = synchronized(queue) {
        if (queue.prevNode !== prev) return false
        queue.addLast(node)
        true
    }

    @Suppress("UNCHECKED_CAST")
    protected fun takeFirstReceiveOrPeekClosed(): ReceiveOrClosed<E>? {
        while (true) {
            val first = queue.nextNode
            // A Closed node is returned without being removed, so every later caller finds it too.
            if (first is Closed<*>) return first as ReceiveOrClosed<E>
            if (first !is Receive<*>) return null
            // remove can lose a race with another taker or a cancellation; the loop then reads the
            // new first node.
            if (first.remove()) return first as ReceiveOrClosed<E>
        }
    }

    private fun takeFirstSendOrPeekClosed(): TaskQueueNode? {
        while (true) {
            val first = queue.nextNode
            if (first is Closed<*>) return first
            if (first !is TaskQueueNode) return null
            if (first.remove()) return first
        }
    }

    private fun enqueueSend(send: TaskQueueNode): Any? = synchronized(queue) {
        val prev = queue.prevNode
        // When a receiver or the close token is last, the sender must not queue; returning that
        // node lets send retry the offer or fail.
        if (prev is ReceiveOrClosed<*>) return prev
        // With a real buffer the node is added only if ChannelOfferOp agrees, and ENQUEUE_FAILED
        // sends send around its loop again.
        if (!isBufferAlwaysEmpty) return if (ChannelOfferOp(send, this).perform(prev, queue)) null else ENQUEUE_FAILED
        queue.addLast(send)
        null
    }

    override fun isFull(): Boolean = isBufferFull

    override val isClosedForSend: Boolean get() = closedForSend != null
    /**
     * A closed channel still hands out buffered elements; it counts as closed for receive only
     * once the buffer is empty as well.
     */
    override val isClosedForReceive: Boolean get() = closedForReceive != null && isBufferEmpty
    override val isEmpty: Boolean get() = !isClosedForReceive && queue.nextNode !is TaskQueueNode && isBufferEmpty

    override fun trySend(element: E): ChannelResult<Unit> {
        val result = offerInternal(element)
        return when {
            result === OFFER_SUCCESS -> ChannelResult.success(Unit)
            result is Closed<*> -> ChannelResult.closed(result.closeCause)
            else -> closedForSend?.let { ChannelResult.closed(it.closeCause) } ?: ChannelResult.failure()
        }
    }

    override suspend fun send(element: E) {
        val result = offerInternal(element)
        if (result === OFFER_SUCCESS) return
        if (result is Closed<*>) throw sendFailure(element, result)
        suspendCancellableCoroutine<Unit> { cont ->
            while (true) {
                // Queue only when no receiver or close token is first and the buffer has no room;
                // otherwise go straight to a new offer.
                if (queue.nextNode !is ReceiveOrClosed<*> && isBufferFull) {
                    val callback = onUndeliveredElement
                    // With an onUndeliveredElement callback the node is a CancellableSendAction,
                    // which is given the callback along with the element and the continuation.
                    val send = if (callback == null) PendingSend(element, cont) else CancellableSendAction(element, cont, callback)
                    val enqueued = enqueueSend(send)
                    if (enqueued == null) {
                        // On cancellation the node's trySelect runs, which by default removes it
                        // so no receiver takes a cancelled sender's element.
                        cont.invokeOnCancellation { send.trySelect() }
                        return@suspendCancellableCoroutine
                    }
                    if (enqueued is Closed<*>) {
                        cont.resumeWithException(sendFailure(element, enqueued))
                        return@suspendCancellableCoroutine
                    }
                }
                // Reached after ENQUEUE_FAILED or when queuing was skipped; OFFER_FAILED starts
                // the loop over.
                val offered = offerInternal(element)
                if (offered === OFFER_SUCCESS) {
                    cont.resume(Unit)
                    return@suspendCancellableCoroutine
                }
                if (offered is Closed<*>) {
                    cont.resumeWithException(sendFailure(element, offered))
                    return@suspendCancellableCoroutine
                }
            }
        }
    }

    private fun sendFailure(element: E, closed: Closed<*>): Throwable {
        // The element is reported undelivered before the close exception goes back; if the
        // callback fails, its exception is thrown instead, carrying the close exception as
        // suppressed.
        onUndeliveredElement?.callUndeliveredElementCatchingException(element, null)?.let {
            it.addSuppressed(closed.sendException)
            return it
        }
        return closed.sendException
    }

    /** The next element, or the close token; suspends while there is none. */
    private suspend fun receiveOrClosed(): Any? {
        val result = pollInternal()
        // POLL_FAILED is the only answer that leads to suspension; a Closed node is returned just
        // like an element.
        if (result !== POLL_FAILED) return result
        return suspendCancellableCoroutine { cont ->
            val receive = ReceiveElement<E>(cont)
            while (true) {
                // A refused enqueue means an element or a sender became available, so the loop
                // polls again until one of the two succeeds.
                if (enqueueReceiveInternal(receive)) {
                    cont.invokeOnCancellation(RemoveOnCancel(receive))
                    return@suspendCancellableCoroutine
                }
                val polled = pollInternal()
                if (polled !== POLL_FAILED) {
                    cont.resume(polled)
                    return@suspendCancellableCoroutine
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun receive(): E {
        val result = receiveOrClosed()
        if (result is Closed<*>) throw result.receiveException
        return result as E
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun receiveCatching(): ChannelResult<E> {
        val result = receiveOrClosed()
        return if (result is Closed<*>) ChannelResult.closed(result.closeCause) else ChannelResult.success(result as E)
    }

    @Suppress("UNCHECKED_CAST")
    override fun tryReceive(): ChannelResult<E> {
        val result = pollInternal()
        return when {
            result === POLL_FAILED -> ChannelResult.failure()
            result is Closed<*> -> ChannelResult.closed(result.closeCause)
            else -> ChannelResult.success(result as E)
        }
    }

    override fun iterator(): ChannelIterator<E> = object : ChannelIterator<E> {
        // POLL_FAILED marks that no element is held between hasNext and next.
        private var result: Any? = POLL_FAILED

        override suspend fun hasNext(): Boolean {
            if (result === POLL_FAILED) result = receiveOrClosed()
            val closed = result as? Closed<*> ?: return true
            // A close without a cause ends the iteration with false; a close with a cause is
            // thrown from hasNext.
            if (closed.closeCause != null) throw closed.receiveException
            return false
        }

        @Suppress("UNCHECKED_CAST")
        override fun next(): E {
            val current = result
            if (current is Closed<*>) throw current.receiveException
            // Each true hasNext is used up by exactly one next; a next without one fails this
            // check.
            check(current !== POLL_FAILED) { "next() called without hasNext()" }
            result = POLL_FAILED
            return current as E
        }
    }

    override fun close(cause: Throwable?): Boolean {
        val closed = Closed<E>(cause)
        val added = synchronized(queue) {
            // Only the first close adds a Closed node; later closes return false and keep the
            // first cause.
            if (queue.prevNode is Closed<*>) false else true.also { queue.addLast(closed) }
        }
        // Waiting receivers get the close token.
        while (true) {
            // Receivers are taken from the front until the first node that is not a receiver, so
            // senders and the close token stay queued.
            val receive = queue.nextNode as? Receive<*> ?: break
            if (receive.remove()) receive.resumeReceiveClosed(closed)
        }
        // The handler is taken under the lock and run outside it, and only by the close that added
        // the token.
        if (added) synchronized(queue) { onCloseHandler.also { onCloseHandler = null } }?.invoke(cause)
        return added
    }

    override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) {
        val closed = synchronized(queue) {
            check(onCloseHandler == null) { "Another handler was already registered" }
            // On an already closed channel the handler is not stored but called at once with the
            // close cause.
            closedForSend.also { if (it == null) onCloseHandler = handler }
        }
        if (closed != null) handler(closed.closeCause)
    }

    override fun cancel(cause: CancellationException?) {
        // Cancelling a channel that is closed and drained does nothing.
        if (isClosedForReceive) return
        cancelInternal(close(cause ?: CancellationException("${javaClass.simpleName} was cancelled")))
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    override fun cancel(cause: Throwable?): Boolean {
        val closed = close(cause ?: CancellationException("${javaClass.simpleName} was cancelled"))
        cancelInternal(closed)
        return closed
    }

    /** After a cancel (cause: whether it closed the channel): takes every queued sender and passes them to [completeResumeSend]. */
    protected open fun cancelInternal(cause: Boolean) {
        // Both cancel paths have just called close, so a Closed node is last here.
        val closed = closedForSend ?: error("Cannot happen")
        var list: Any? = null
        while (true) {
            // Walks back from the close token taking out every node before it; a failed remove
            // means another thread took that node, so the read repeats until the head is reached.
            val previous = closed.prevNode
            if (previous is LockFreeLinkedListHead) break
            if (!previous.remove()) continue
            // A single node is kept bare and two or more go into an ArrayList, so a single sender
            // needs no list.
            list = when (list) {
                null -> previous
                is ArrayList<*> -> list.also { @Suppress("UNCHECKED_CAST") (it as ArrayList<Any>).add(previous) }
                else -> arrayListOf(list, previous)
            }
        }
        completeResumeSend(list, closed)
    }

    /** Resumes the senders taken by a cancel (null, one sender or an ArrayList of them) with the close. */
    protected open fun completeResumeSend(element: Any?, closed: Closed<*>) {
        when (element) {
            // The list was filled from the back of the queue, so reading it from the end resumes
            // the senders in queue order.
            null -> {}
            is ArrayList<*> -> for (i in element.size - 1 downTo 0) (element[i] as TaskQueueNode).onClosed(closed)
            else -> (element as TaskQueueNode).onClosed(closed)
        }
    }

    override val onSend: SelectClause2<E, Channel<E>> get() = throw UnsupportedOperationException("select is not supported")
    override val onReceive: SelectClause1<E> get() = throw UnsupportedOperationException("select is not supported")
    override val onReceiveCatching: SelectClause1<ChannelResult<E>> get() = throw UnsupportedOperationException("select is not supported")

    /**
     * Shows the class name, the identity hash, the first queued node and the buffer's debug text.
     */
    override fun toString(): String =
        "${javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(this))}{${queue.nextNode}}$bufferDebugString"
}
