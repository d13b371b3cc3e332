/*
 * Forwards dialog and readiness callbacks to TaskChain, and each callback ends by asking TaskChain
 * to advance past the given task type. When a dialog is shown and the current listener also
 * implements TaskCallback, that listener first receives the dialog action. The advance is then
 * delayed by one second through the dialog's root view. In every other case the advance happens at
 * once.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.jallenia.startover_lib.taskchain.TaskType

/**
 * 任务处理器
 * 负责处理任务相关操作
 */
class TaskActionHandler(private val activity: FragmentActivity) : TaskActionListener {

    /**
     * 任务准备就绪
     * @param currentTaskType 当前任务类型
     */
    override fun onTaskReady(currentTaskType: TaskType) {
        TaskChain.dispatchNextTask(activity,currentTaskType)
    }

    /**
     * 弹窗已展示，延迟后执行下一个任务
     * @param rootView 对话框根视图
     * @param dialog 对话框实例
     * @param currentTaskType 当前任务类型
     */
    override fun onTaskDialog(rootView: View, dialog: QQClearDialog, currentTaskType: TaskType) {
        val interstitial = TaskChain.currentInterstitial
        if (interstitial == null) {
            TaskChain.dispatchNextTask(activity,currentTaskType)
            return
        }

        if (interstitial is TaskCallback) {
            interstitial.onDialogAction(rootView, dialog)
            // 延迟后执行下一个任务
            rootView.postDelayed({
                TaskChain.dispatchNextTask(activity,currentTaskType)
            }, 1000L)
        } else {
            TaskChain.dispatchNextTask(activity,currentTaskType)
        }
    }
}
