/*
 * A coroutine that is also a channel: sending, receiving and close go to the wrapped channel,
 * while cancel stops both channel and coroutine with one CancellationException.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult

open class DelegatingChannel<E>(
    /** Current context */
    context: CoroutineContext,
    /** The underlying channel to which this channel delegates. */
    channel: AbstractChannel<E>
) : AbstractCoroutine<Unit>(context, true, true), Channel<E> by channel {

    @JvmField
    val delegate: Channel<E> = channel

    /**
     * Calls after cancellation do nothing; a null cause becomes a JobCancellationException with
     * this coroutine as its job before cancelInternal runs.
     */
    final override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    final override fun close(cause: Throwable?): Boolean = delegate.close(cause)

    final override suspend fun send(element: E) = delegate.send(element)
    final override fun trySend(element: E) = delegate.trySend(element)

    final override val isClosedForSend: Boolean get() = delegate.isClosedForSend


    final override operator fun iterator(): ChannelIterator<E> = delegate.iterator()
    final override suspend fun receiveCatching(): ChannelResult<E> = delegate.receiveCatching()

    final override fun cancelInternal(cause: Throwable) {
        // A cause that is not already a CancellationException is wrapped, keeping it as the cause,
        // so the channel and the coroutine receive the same exception; the channel is cancelled
        // before the coroutine.
        val exception = cause as? CancellationException ?: CancellationException(cause.message).apply { initCause(cause) }
        delegate.cancel(exception)
        cancelCoroutine(exception)
    }
}
