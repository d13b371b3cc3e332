package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Channel that buffers at most one element: a new offer replaces any element still buffered, and
 * the replaced one is passed to onUndeliveredElement.
 */
internal class ConflatedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    protected final override val isBufferAlwaysEmpty: Boolean get() = false
    protected final override val isBufferEmpty: Boolean get() = value === UNDEFINED
    protected final override val isBufferAlwaysFull: Boolean get() = false
    /**
     * Never full, so an offer never suspends; it overwrites the buffered element instead.
     */
    protected final override val isBufferFull: Boolean get() = false

    private val lock = ReentrantLock()
    /*
       Guarded by lock.
       Holds the most recently offered element, or UNDEFINED when nothing is buffered.
    */
    @Suppress("UNCHECKED_CAST")
    private var value: Any? = UNDEFINED

    @Suppress("UNCHECKED_CAST")
    protected final override fun offerInternal(element: E): Any {
        var result: ReceiveOrClosed<E>? = null
        lock.withLock {
            closedForSend?.let { return it }
            // if there is no element, then look through for receivers (find some receiver), so that we are never putting element into the buffer when there is a receiver
            if (value === UNDEFINED) {
                while (true) {
                    result = takeFirstReceiveOrPeekClosed() ?: break // break when no more receivers
                    if (result is Closed<*>) return result!!
                    val token = result!!.tryResumeReceive(element)
                    if (token != null) return@withLock
                }
            }
            var undeliveredElementException: UndeliveredElementException? = null
            val previousElement = value
            if (previousElement !== UNDEFINED) {
                // The replaced element is reported before it is overwritten, and any exception
                // from that callback is rethrown only after the new element is stored.
                undeliveredElementException = onUndeliveredElement?.callUndeliveredElementCatchingException(previousElement as E, null)
            }
            /* If offer called and there is no buffered element (value===UNDEFINED) => it will always succeed
             If there is already buffered element, it is replaced by the new one */
            value = element
            undeliveredElementException?.let { throw it }
            return OFFER_SUCCESS
        }
        // The receiver is resumed outside of the lock
        (result as ReceiveOrClosed<E>).completeResumeReceive(element)
        return result!!.offerResult
    }

    protected final override fun enqueueReceiveInternal(receive: Receive<E>): Boolean = lock.withLock {
        super.enqueueReceiveInternal(receive)
    }

    protected final override fun pollInternal(): Any? = lock.withLock {
        val value = value
        when {
            // When nothing is buffered, a channel closed for send returns its Closed token instead
            // of POLL_FAILED.
            value === UNDEFINED -> closedForSend ?: POLL_FAILED
            else -> {
                this.value = UNDEFINED
                value as E
            }
        }
    }

    /**
     * Drops the buffered element, reporting it as undelivered, before the base cancellation runs.
     */
    @Suppress("UNCHECKED_CAST")
    protected override fun cancelInternal(cause: Boolean) {
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            val element = value
            if (element !== UNDEFINED) {
                undeliveredElementException = onUndeliveredElement?.callUndeliveredElementCatchingException(element as E, null)
            }
            value = UNDEFINED
        }
        // The buffer is cleared under the lock before the base cancellation runs, and the
        // callback's exception is rethrown only after that cancellation finishes.
        super.cancelInternal(cause)
        undeliveredElementException?.let { throw it }
    }

    override val bufferDebugString: String get() = "(value=$value)"

}
