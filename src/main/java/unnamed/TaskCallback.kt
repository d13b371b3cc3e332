/*
 * Connects TaskStateListener to the host. A started task goes straight to onTaskTriggered, on
 * whatever thread reported it. The end of the chain is posted to the main looper, so
 * runStartupTask can touch views. taskActionHandler is a global, nullable slot for the running
 * chain's handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.jallenia.startover_lib.taskchain.TaskType

/**
 * The host of the start-up task chain (MainActivity). TaskChain reports through TaskStateListener;
 * a started task becomes onTaskTriggered, and the end of the chain runs runStartupTask on the main
 * thread (TaskChain reports it on the IO dispatcher).
 */
interface TaskCallback : TaskStateListener {
    fun onDialogAction(view: View, dialog: QQClearDialog)

    fun onTaskTriggered(taskType: TaskType)

    fun runStartupTask()

    override fun onTaskStarted(taskType: TaskType) = onTaskTriggered(taskType)

    override fun onTaskFinished() {
        Handler(Looper.getMainLooper()).post { runStartupTask() }
    }
}

/** The task handler of the running chain; MainActivity sets it before the first task. */
var taskActionHandler: TaskActionListener? = null
