package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Exposes only a context; implementors decide what it contains.
 */
public interface CoroutineScopeHolder : CoroutineScope {
    /**
     * Returns the context of this scope.
     */
    public override val coroutineContext: CoroutineContext
}
