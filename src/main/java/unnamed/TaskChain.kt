/*
 * Runs queued tasks one at a time for a host that fills taskQueue, sets currentInterstitial and
 * adBridge, and calls dispatchCurrent. dispatchCurrent looks at the head without removing it.
 * Interstitials go to adBridge and advance when the ad closes. RED_PACKET is skipped once
 * isOneSign_KEY is true. Other types go to the listener's onTaskStarted, and the host reports back
 * through dispatchNextTask. An empty queue or a finishing activity ends the chain through
 * dispatchComplete.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.taskchain.TaskType
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 任务分发器
 * 职责：
 * 1. 管理任务队列
 * 2. 按顺序执行任务
 * 3. 处理任务完成状态
 */
object TaskChain {
    
    // 统一的协程作用域
    private val scope by lazy {
        // SupervisorJob stops one failed launch from cancelling later ones, and the scope is
        // created on the first dispatchComplete.
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    
    // 任务队列
    val taskQueue = ConcurrentLinkedQueue<TaskType>()
    
    // 当前任务的回调
    var currentInterstitial: TaskStateListener? = null

    /**
     * While this is null, showInterstitial makes no ad call, so no close callback arrives to
     * advance the queue.
     */
    var adBridge: SQAdBridge? = null
    
    /**
     * 分发下一个任务
     * @param activity Activity实例
     */
    fun dispatchNextTask(activity: FragmentActivity, taskType: TaskType) {
        // Checked first so no task starts on a finishing activity, and the chain is ended instead.
        if (activity.isFinishing || activity.isDestroyed) {
            Logger.warn("TaskChain","activity is finishing, complete")
            dispatchComplete()
            return
        }
            // 直接处理队列,不需要协程
            val peek = taskQueue.peek()
            if (peek != null) {
                Logger.info("TaskChain","当前任务类型：${taskType.name},准备执行下一个任务")
                Logger.info("TaskChain","任务池中首个任务：${peek.name}")
                // Only a report for the head task advances the queue. For example, with
                // [INTERSTITIAL_1, RED_PACKET], a report of INTERSTITIAL_1 polls it and dispatches
                // RED_PACKET, while a report of RED_PACKET is ignored. An empty queue also does
                // nothing here.
                if (peek == taskType) {
                    taskQueue.poll()
                    dispatchCurrent(activity)
                }
            }
    }

    fun dispatchCurrent(activity: FragmentActivity) {
        // 1. 检查 Activity 生命周期
        if (activity.isFinishing || activity.isDestroyed) {
            Logger.warn("TaskChain","activity is finishing, complete")
            dispatchComplete()
            return
        }
        // The head is peeked, not polled, so it stays queued until dispatchNextTask confirms it.
        val peek = taskQueue.peek()
        val stringBuffer = StringBuffer()
        taskQueue.forEachIndexed { index, taskType ->
            stringBuffer.append(taskType.name+" ")
        }
        if (peek == null) {
            dispatchComplete()
        } else {
            Logger.info("TaskChain",peek.name)
            when (peek) {
                TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_2, TaskType.INTERSTITIAL_3 -> {
                    // 显示插屏广告
                    showInterstitial(activity, peek)
                }
                TaskType.RED_PACKET -> {
                    // as? Boolean yields null for a non-Boolean value, and null counts as not
                    // signed.
                    val isOneSign = MMKVUtil.get("isOneSign_KEY", false) as? Boolean
                    if (isOneSign!=true) {
                        // Not signed yet: the host shows the red packet and reports it with
                        // dispatchNextTask, as for the other types below.
                        currentInterstitial?.onTaskStarted(peek)
                        return
                    }
                    // When already signed, the red packet is reported done at once, which polls it
                    // and recurses into the next task.
                    dispatchNextTask(activity,peek)
                }
                else -> {
                    // If no listener is set, nothing happens and the chain waits.
                    currentInterstitial?.onTaskStarted(peek)
                }
            }
        }
    }

    private fun showInterstitial(activity: FragmentActivity, taskType: TaskType){
        // onClose re-reports the same taskType, so the queue advances only after the ad closes.
        adBridge?.startInterstitial(activity, onClose = {
            Logger.info("TaskChain", "插屏关闭：nextTask")
            dispatchNextTask(activity,taskType)
        }
        )
    }
    /**
     * 完成所有任务
     */
    fun dispatchComplete() {
        Logger.info("TaskChain","任务执行完成")
        // The listener is notified and cleared on an IO thread, not on the caller's thread.
        scope.launch {
            currentInterstitial?.onTaskFinished()
            // Once this is cleared, TaskActionHandler's dialog callback advances straight away.
            currentInterstitial = null
        }
    }
}
