/*
 * Coroutine dispatcher backed by one TaskScheduler named DefaultDispatcher, built from the given
 * pool sizes and idle keep-alive time. Every task is queued as non-blocking, and the coroutine
 * context is ignored.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi

open class SchedulerDispatcher(
    corePoolSize: Int, idleWorkerKeepAliveNs: Long, maxPoolSize: Int
) : CoroutineDispatcher() {
    @JvmField
    val scheduler =
        TaskScheduler(corePoolSize, idleWorkerKeepAliveNs, "DefaultDispatcher", maxPoolSize)

    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, TaskContexts.NON_BLOCKING, false)
    }

    /**
     * Differs from dispatch only by passing true as the last argument, and is used when a
     * coroutine yields.
     */
    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, TaskContexts.NON_BLOCKING, true)
    }
}
