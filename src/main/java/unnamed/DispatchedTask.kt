package unnamed

/** A task an [EventLoop] queues and runs (the continuation resumed with a T). */
abstract class DispatchedTask<in T> : RunnableTask2

/** A parallelism level must be at least 1. */
fun Int.checkParallelism() = require(this >= 1) { "Expected positive parallelism level, but got $this" }
