/*
 * Wraps a Runnable as a Task whose context's afterTask runs after the block even when it throws;
 * toString shows the block's identity.
 */
package unnamed

class DelegatingTask(
        @JvmField val block: Runnable,
        nanoTime: Long,
        node: TaskContext
) : Task(nanoTime, node) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.afterTask()
        }
    }
    override fun toString(): String =
        "Task[${block.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(block))}, $submissionTime, $taskContext]"
}
