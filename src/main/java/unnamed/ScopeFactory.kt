/*
 * Static factory so Java code can build a coroutine scope from a context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object ScopeFactory {
    /** A new scope on context (kotlinx CoroutineScope(context)). */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
