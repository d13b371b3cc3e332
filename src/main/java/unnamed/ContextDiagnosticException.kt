/*
 * An exception whose message is the coroutine context's text. @Transient keeps the context out of
 * serialization, so only the type and the empty stack remain.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** Added as suppressed to an uncaught coroutine exception: its message names the coroutine's context. */
class ContextDiagnosticException(@Transient private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        // The context is the diagnostic; a stack trace would only repeat the original exception's.
        stackTrace = emptyArray()
        return this
    }
}
