/*
 * Declares a Flow subtype whose only member restates collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public interface FlowEmitter<out T> : Flow<T> {
    public override suspend fun collect(collector: FlowCollector<T>)
}
