package unnamed

import android.view.View
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.jallenia.startover_lib.taskchain.TaskType

/**
 * 对话框处理回调接口
 */
interface TaskActionListener {
    /**
     * 任务准备就绪
     * @param currentTaskType 当前任务类型
     */
    fun onTaskReady(currentTaskType: TaskType)

    /**
     * 弹窗已展示
     * @param rootView 对话框根视图
     * @param dialog 对话框实例
     * @param currentTaskType 当前任务类型
     */
    fun onTaskDialog(rootView: View, dialog: QQClearDialog, currentTaskType: TaskType)
}
