/*
 * Flow wrapper that runs action after upstream ends. On failure it gets the exception, which is
 * then rethrown; on normal completion it gets null through a context-checking collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class FlowOnCompletion<T>(
    val upstream: FlowEmitter<T>,
    val action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
) : FlowEmitter<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            ErrorCollector(e).invokeSafely(action, e)
            throw e
        }
        val safeCollector = ContextCheckingCollector(collector, coroutineContext)
        try {
            safeCollector.action(null)
        } finally {
            // This runs in finally, so it still happens when action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
