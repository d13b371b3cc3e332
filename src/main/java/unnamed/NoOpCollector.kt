package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * 只含 emit() 空实现的 FlowCollector，收到的值全部丢弃。
 */
object NoOpCollector : FlowCollector<Any?> {
    /**
     * Every value is discarded, so collecting with this runs the flow only for its side effects.
     */
    override suspend fun emit(value: Any?) {}
}
