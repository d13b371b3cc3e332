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
     * A successful select also runs the undelivered-element callback.
     */
    override fun trySelect(): Boolean {
        if (!super.trySelect()) return false
        onCancellation()
        return true
    }
}
