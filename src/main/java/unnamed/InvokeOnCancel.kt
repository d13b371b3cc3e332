/*
 * Adapts a CompletionHandler into a CancelHandler, passing the cancellation cause through
 * unchanged.
 */
package unnamed

import kotlinx.coroutines.CompletionHandler

private class InvokeOnCancel(
    private val handler: CompletionHandler
) : CancelHandler() {
    override fun onCancel(cause: Throwable?) = handler(cause)
}
