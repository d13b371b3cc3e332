/*
 * A dispatcher calls afterTask once a task has run; both task fields are mutable public fields.
 */
package unnamed

/** What a task tells its dispatcher when it has run. */
interface TaskContext {
    fun afterTask()
}

/** A runnable task with the time it was submitted and its context. */
abstract class Task(@JvmField var submissionTime: Long, @JvmField var taskContext: TaskContext) : Runnable
