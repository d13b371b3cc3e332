package unnamed

/**
 * 接收单个事件的订阅者接口。
 */
interface EventListener2 : BaseListener {
    /**
     * Called once per event. This is the only member added to BaseListener.
     */
    fun onEvent(event: EventData)
}
