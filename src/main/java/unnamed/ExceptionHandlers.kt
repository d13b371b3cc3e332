/*
 * Sends an uncaught coroutine exception to every handler loaded when the object is initialised,
 * then to the current thread's uncaught-exception handler. A handler that throws does not stop the
 * loop. Its failure goes to the thread handler at once, wrapped with the original exception
 * suppressed, unless the handler rethrew that same exception.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object ExceptionHandlers {
    @JvmField
    val handlers: List<CoroutineExceptionHandler> = PayCodes.loadExceptionHandlers().asSequence().filterIsInstance<CoroutineExceptionHandler>().toList()

    @JvmStatic
    fun handleUncaught(context: CoroutineContext, exception: Throwable) {
        for (ew in handlers) {
            try {
                ew.handleException(context, exception)
            } catch (t: Throwable) {
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler.uncaughtException(currentThread,
                    if (exception === t) exception else RuntimeException(
                        "Exception while trying to handle coroutine exception",
                        t
                    ).apply { addSuppressed(exception) })
            }
        }
        val currentThread = Thread.currentThread()
        // Attaching the context details is best-effort: runCatching keeps any failure here from
        // skipping the final report below.
        runCatching { exception.addSuppressed(ContextDiagnosticException(context)) }
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread,exception)
    }
}
