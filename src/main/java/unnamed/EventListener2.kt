package unnamed

import kotlinx.coroutines.Job

/**
 * 接收单个事件的订阅者接口。
 */
interface EventListener2 : Job {
    /**
     * Called once per event. This is the only member added to Job.
     */
    fun onEvent(event: JobImpl)
}
