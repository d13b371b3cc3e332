/*
 * Covers flow completion handling: one collector rethrows a stored failure on any emission, one
 * forwards emissions only from the collecting job, and invokeSafely keeps the upstream cause
 * attached to new failures.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** The collector a completion action runs on after upstream failed: an emission rethrows that failure. */
class ErrorCollector(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw e
    }
}

/** Passes emissions to [collector], only from the coroutine that collects (the job of [collectContext]). */
class ContextCheckingCollector<T>(
    @JvmField val collector: FlowCollector<T>,
    @JvmField val collectContext: CoroutineContext
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Job identity is compared, so an emission from another coroutine's job fails with
        // IllegalStateException before reaching collector.
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    /** Nothing is held between emissions, so there is nothing to release. */
    fun releaseIntercepted() {}
}

/** Runs action on this collector; a failure other than [cause] carries cause as suppressed. */
suspend fun <T> FlowCollector<T>.invokeSafely(action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit, cause: Throwable?) {
    try {
        action(cause)
    } catch (e: Throwable) {
        // Nothing is added when cause is null or is the very exception thrown; a distinct failure
        // from action is rethrown with cause suppressed on it.
        if (cause !== null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
