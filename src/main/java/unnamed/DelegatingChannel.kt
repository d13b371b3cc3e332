package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

open class DelegatingChannel<E>(
    /** Current context */
    context: CoroutineContext,
    /** The underlying channel to which this channel delegates. */
    channel: BaseChannel<E>
) : AbstractCoroutine<Unit>(context, true), Channel<E> {

    @JvmField
    val delegate: Channel<E> = channel

    final override fun cancel(cause: CancellationException?) {
        val state: Any? = this.state
        // Return early when already completed exceptionally or already cancelling, so the delegate
        // is not cancelled again.
        if (state is CompletedExceptionally || (state is JobSupport.Finishing && state.isCancelling)) return
        cancelInternal(cause ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    /**
     * Only the delegate is closed; this coroutine itself is not completed here.
     */
    final override fun close(cause: Throwable?): Boolean = delegate.close(cause)

    final override suspend fun send(element: E) = delegate.send(element)
    final override fun trySend(element: E) = delegate.trySend(element)

    final override val isClosedForSend: Boolean get() = delegate.isClosedForSend


    final override operator fun iterator(): ChannelIterator<E> = delegate.iterator()
    final override suspend fun receiveCatching(): ChannelResult<E> = delegate.receiveCatching()

    /**
     * The delegate channel is cancelled before this coroutine, so both end with the same cause.
     */
    final override fun cancelInternal(cause: CancellationException?) {
        delegate.cancel(cause)
        cancelCoroutine(cause)
    }
}
