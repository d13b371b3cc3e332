package unnamed

/**
 * 把收到的每个值转发给目标发送端。
 */
class SuspendingCollectorAdapter<T>(val delegate: SendTarget<T>) :
    FlowCollectorType<T> {
    /**
     * Suspends for as long as the target's send suspends; nothing is buffered here.
     */
    suspend override fun emit(value: T) = delegate.send(value)
}
