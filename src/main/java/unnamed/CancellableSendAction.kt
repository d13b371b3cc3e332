@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

// Used for send with onUndeliveredElement
class CancellableSendAction<E>(
    value: E,
    square: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: (E) -> Unit
) : PendingSend<E>(value, square) {
    /**
     * An exception from onUndeliveredElement goes to the context's exception handler instead of
     * propagating.
     */
    override fun onCancellation() {
        val context = continuation.context
        val exception = onUndeliveredElement.callUndeliveredElementCatchingException(element, null)
        if (exception != null) { handleCoroutineException(context, exception) }
    }

    /**
     * Runs only from the cancelled sender's handler (AbstractChannel.send): taking the node off the
     * queue means no receiver took the element, so the undelivered-element callback runs. A
     * receiver takes the node off itself, so after a delivery this returns false.
     */
    override fun trySelect(): Boolean {
        if (!super.trySelect()) return false
        onCancellation()
        return true
    }
}
