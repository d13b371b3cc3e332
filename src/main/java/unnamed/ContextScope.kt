package unnamed

/**
 * A scope with a fixed coroutine context.
 */
class ContextScope(context: CoroutineContextType) : CoroutineScopeType {
    /**
     * The context is kept as given and never replaced.
     */
    override val coroutineContext: CoroutineContextType = context
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
