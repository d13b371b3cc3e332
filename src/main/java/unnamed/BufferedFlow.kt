/*
 * Lets a flow emitter be wrapped again with its own buffer capacity, overflow policy and coroutine
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

public interface BufferedFlow<out T> : FlowEmitter<T> {
    public fun buffer(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): FlowEmitter<T>
}
