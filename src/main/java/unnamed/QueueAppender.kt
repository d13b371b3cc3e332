package unnamed

import com.jallenia.startover_lib.taskchain.TaskType

// 实现 Function1 接口来处理队列追加
class QueueAppender(private val owner: DownloadTaskHolder) : (ArrayList<TaskType>) -> Unit {
    /**
     * Tasks are added after the existing entries, in list order.
     */
    override fun invoke(tasks: ArrayList<TaskType>) {
        owner.taskQueue.addAll(tasks)
    }
}
