package unnamed

/**
 * 只含 emit() 空实现的 FlowCollector，收到的值全部丢弃。
 */
object NoOpCollector : FlowCollectorType<Any?> {
    /**
     * Every value is discarded, so collecting with this runs the flow only for its side effects.
     */
    override suspend fun emit(value: Any?) {}
}
