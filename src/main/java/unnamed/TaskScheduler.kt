/*
 * Wraps a ThreadPoolExecutor: dispatch stamps each block with System.nanoTime() as its submission
 * time and queues it as a DelegatingTask. Because the queue is unbounded, a new thread starts only
 * while fewer than corePoolSize threads run.
 */
package unnamed

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs dispatched blocks as [DelegatingTask]s on a pool of daemon threads named after the scheduler: up to
 * corePoolSize workers take the queue in order, idle ones end after idleWorkerKeepAliveNs.
 */
class TaskScheduler(corePoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String, maxPoolSize: Int) {
    /**
     * Used only to number thread names: worker-1, worker-2 and so on, with no number reused after
     * an idle worker ends.
     */
    private val workers = AtomicInteger()
    private val executor = ThreadPoolExecutor(
        corePoolSize, maxOf(corePoolSize, maxPoolSize), idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, LinkedBlockingQueue(),
        ThreadFactory { Thread(it, "$schedulerName-worker-${workers.incrementAndGet()}").apply { isDaemon = true } }
    ).apply { allowCoreThreadTimeOut(true) }

    /** Queues block; a yield (tailDispatch) goes to the end of the queue like any other dispatch. */
    fun dispatch(block: Runnable, taskContext: TaskContext, tailDispatch: Boolean) {
        executor.execute(DelegatingTask(block, System.nanoTime(), taskContext))
    }
}

/** The task contexts the dispatchers use. */
object TaskContexts {
    /** For tasks that do not block: nothing to do after them. */
    @JvmField
    val NON_BLOCKING: TaskContext = object : TaskContext {
        // Nothing to do after a task.
        override fun afterTask() {}
    }
}
