package unnamed

/**
 * Exposes only a context; implementors decide what it contains.
 */
public interface CoroutineScopeHolder {
    /**
     * Returns the context of this scope.
     */
    public val coroutineContext: CoroutineContextType
}
