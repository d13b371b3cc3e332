package unnamed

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
        val exception = onUndeliveredElement.callCatchingException(element, null)
        if (exception != null) { BooleanStrings.handleCoroutineException(context, exception) }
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
