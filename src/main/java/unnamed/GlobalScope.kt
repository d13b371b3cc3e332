/*
 * Singleton scope holder whose context is always empty: no job, no dispatcher.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object GlobalScope : CoroutineScopeHolder {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
