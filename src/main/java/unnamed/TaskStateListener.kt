/*
 * Callbacks told when a task starts, with its TaskType, and when a task finishes.
 */
package unnamed

import com.jallenia.startover_lib.taskchain.TaskType

interface TaskStateListener {
    /**
     * 当某个任务开始时调用
     *
     * @param taskType 开始的任务类型
     */
    fun onTaskStarted(taskType: TaskType)

    fun onTaskFinished()
}
