/*
 * Cancellation handler that runs its callback at most once, however many times it is cancelled or
 * invoked.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class OnceCancelHandler(
    val handler: Callback<Throwable?, Unit>
) : CancelHandler() {
    @Volatile
    private var _invoked = 0
    override fun cancel(cause: Throwable?) {
        // Flipping _invoked from 0 to 1 atomically lets only the first caller, even under
        // concurrent calls, reach the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler(cause)
        }
    }

    /**
     * Invoking routes through cancel, sharing the same once-only guard.
     */
    override fun invoke(cause: Throwable?) {
        cancel(cause)
    }

    companion object {
        @JvmField
        val invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
            OnceCancelHandler::class.java,
            "_invoked"
        )
    }
}
