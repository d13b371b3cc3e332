package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A scope with a fixed coroutine context.
 */
class ContextScope(context: CoroutineContext) : CoroutineScopeHolder {
    /**
     * The context is kept as given and never replaced.
     */
    override val coroutineContext: CoroutineContext = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
