/*
 * Channel whose buffer flags always say empty and never full, so a send never waits. offerInternal
 * first tries the base offer; when no receiver takes the element, it appends a SendElement to the
 * queue. When the channel closes, completeResumeSend receives the sends still queued, hands
 * SendElement values to onUndeliveredElement, signals other senders with the close token, and
 * throws any delivery exception at the end.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import java.util.ArrayList

class LinkedChannel<E>(onUndeliveredElement: Callback<in E, Unit>?) : AbstractChannel<E>(onUndeliveredElement) {
    override val isBufferAlwaysEmpty: Boolean get() = true
    override val isBufferEmpty: Boolean get() = true
    override val isBufferAlwaysFull: Boolean get() = false
    override val isBufferFull: Boolean get() = false

    override fun offerInternal(element: E): Any {
        while (true) {
            // OFFER_FAILED means no receiver took the element, so the code falls through to
            // enqueue it.
            val result = super.offerInternal(element)
            when {
                result === OFFER_SUCCESS -> return OFFER_SUCCESS
                result === OFFER_FAILED -> {}
                result is Closed<*> -> return result
                else -> error("Invalid offerInternal result $result")
            }
            val send = AbstractChannel.SendElement(element)
            // append to the queue unless a waiting receiver or a close token is already last
            var enqueueResult: ReceiveOrClosed<*>? = null
            while (true) {
                val prev = queue.prevNode
                // A receiver or close token at the tail stops the append: a close token is
                // returned, and a receiver sends the outer loop back to retry the offer.
                if (prev is ReceiveOrClosed<*>) {
                    enqueueResult = prev
                    break
                }
                // A false result re-reads the tail and tries again.
                if (addAfterLast(prev, send)) break
            }
            if (enqueueResult == null) return OFFER_SUCCESS
            if (enqueueResult is Closed<*>) return enqueueResult
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun completeResumeSend(element: Any?, closed: Closed<*>) {
        var undeliveredElementException: UndeliveredElementException? = null
        if (element != null) {
            if (element !is ArrayList<*>) {
                val send = element as TaskQueueNode
                if (send is AbstractChannel.SendElement<*>) {
                    undeliveredElementException = onUndeliveredElement
                        ?.callUndeliveredElementCatchingException(send.element as E, null)
                } else {
                    send.onClosed(closed)
                }
            } else {
                // A list holds several sends and is walked from its end, and each call receives
                // the exception collected so far.
                for (i in element.size - 1 downTo 0) {
                    val send = element[i] as TaskQueueNode
                    if (send is AbstractChannel.SendElement<*>) {
                        undeliveredElementException = onUndeliveredElement
                            ?.callUndeliveredElementCatchingException(send.element as E, undeliveredElementException)
                    } else {
                        send.onClosed(closed)
                    }
                }
            }
        }
        undeliveredElementException?.let { throw it }
    }
}
