/*
 * A function object that appends each batch of download beans to the owner's taskQueue.
 */
package unnamed

import com.jallenia.webbrowse.bean.DownloadBean

// 实现 Function1 接口来处理队列追加
class QueueAppender(private val owner: DownloadTaskHolder) : (ArrayList<DownloadBean>) -> Unit {
    override fun invoke(tasks: ArrayList<DownloadBean>) {
        owner.taskQueue.addAll(tasks)
    }
}
