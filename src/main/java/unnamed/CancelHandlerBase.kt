/*
 * Either hook can be overridden. By default the cause, which may be null, reaches onCancel, which
 * does nothing.
 */
package unnamed

/**
 * A handler a cancellable continuation runs on cancellation (it is a CompletionHandler): invoke(cause) runs
 * [cancel], which runs [onCancel]; a subclass overrides one of them.
 */
abstract class CancelHandlerBase : (Throwable?) -> Unit {
    open fun onCancel(cause: Throwable?) {}

    open fun cancel(cause: Throwable?) = onCancel(cause)

    override fun invoke(cause: Throwable?) = cancel(cause)
}
