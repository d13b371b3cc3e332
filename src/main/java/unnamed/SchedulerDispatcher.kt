package unnamed

import kotlin.coroutines.CoroutineContext

open class SchedulerDispatcher(
    corePoolSize: Int, idleWorkerKeepAliveNs: Long, maxPoolSize: Int
) : BaseDispatcher() {
    @JvmField
    val scheduler =
        kotlinx.coroutines.scheduling.BoiykliIp1(corePoolSize, idleWorkerKeepAliveNs, "DefaultDispatcher", maxPoolSize)

    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        // dispatch and dispatchYield differ only in the last flag, false here and true there; both
        // are non-blocking.
        scheduler.LTH1V54mp(block, TaskContexts.NON_BLOCKING, false)
    }

    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.LTH1V54mp(block, TaskContexts.NON_BLOCKING, true)
    }
}
