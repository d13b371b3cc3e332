/*
 * Full-screen Lottie dialog that plays a body animation and, after setData, a looping reward
 * animation. While these play, it either counts a percentage up to 100 or adds app icons one by
 * one to a non-scrolling horizontal list; it then runs a callback and closes. Callers construct it
 * with an activity, call setData, then call showWithCallback. Timing comes from a main-looper
 * Handler whose callback holds the dialog weakly and routes three message codes to handleMessage;
 * each step posts the next, and msgFinish ends the chain. onDismiss and onDestroy remove pending
 * messages and cancel the coroutine scope.
 */
package com.jallenia.webbrowse.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.AppIconAdapter
import com.jallenia.webbrowse.bean.AppIconModel
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * 前言:
 * 这个动画弹窗,涉及到动画,界面显示,应用图标显示
 */
class AnimationViewDialog: QQClearDialog {
    /**
     * Supplies the main looper for the handler; without it, onContentViewCreated sets up nothing.
     */
    private var activity: AppCompatActivity? = null
    constructor() : super(){
    }

    //请使用这个构造
    constructor(mActivity: AppCompatActivity) : super(R.layout.activity_animated_transitions){
        this.activity = mActivity
    }

    //动画开始
    private var bodyAnimation: LottieAnimationView? = null
    //设置了lottieFile时,随主体动画一起播放
    private var lottieView: LottieAnimationView? = null
    //背景
    private var main: ConstraintLayout? = null
    //进度显示
    private var progressView: TextView? = null
    private var secondResultView: TextView? = null
    @JvmField var  appIconAdapter : AppIconAdapter? =  null
    //进度
    @JvmField var progressStep: Int = 0
    //提示语
    @JvmField var tipsView: TextView? = null
    private var iconList: RecyclerView? = null
    /**
     * Created in onContentViewCreated. While it is null, every send in this class is skipped,
     * because a safe call does not evaluate its argument.
     */
    @JvmField var handler: Handler? = null
    private var bodyAnimationFile: String = ""
    private var lottieFile: String = ""
    private var secondResultText: String = ""
    /**
     * The fields unnamed.ProgressHandler (a step handler of the same messages) reads are @JvmField.
     * Message codes for this dialog's own handler. The range 1120..1122 is checked only in
     * handleMessage.
     */
    @JvmField val msgPrepare = 1120
    @JvmField val msgStep = 1121
    @JvmField val msgFinish = 1122
    @JvmField val tickDelayMillis = 50L
    /**
     * Set by setData to either null or a non-empty list; a non-null value selects icon mode in
     * showWithCallback.
     */
    @JvmField var appIcons: List<AppIconModel>? = null
    @JvmField var iconIndex = 0
    /**
     * In percentage mode, showWithCallback points this at progressView.
     */
    @JvmField var secondaryProgress: TextView? = null
    /**
     * Cancelled in onDismiss and onDestroy. A block launched in a cancelled scope never runs, so a
     * later showWithCallback on the same instance does none of its view work.
     */
    private val scope = MainScope()
    //动画结束后的回调
    @JvmField var onFinish:(() -> Unit)?=null
    private var hasLottieAnimation:Boolean = false //默认false
    /**
     * show only queues the fragment transaction. The launched block is dispatched to the main
     * thread and reaches the views set in onContentViewCreated through safe calls. The counters
     * are reset here, so each run starts at 0.
     */
    fun showWithCallback(manager: FragmentManager, tag: String?, text: String, callback:(() -> Unit)?){
            show(manager,tag)
            onFinish = callback
            scope.launch {
                tipsView?.text = text
                tipsView?.visibility = View.VISIBLE
                secondaryProgress?.visibility = View.VISIBLE
                progressView?.visibility = View.VISIBLE
                bodyAnimation?.playAnimation()
                if(hasLottieAnimation){
                    lottieView?.playAnimation()
                }

                // In icon mode the progress text is hidden and the first icon arrives 350 ms
                // later. In percentage mode progressView also serves as secondaryProgress, and
                // counting starts at once.
                if (appIcons!=null){
                    iconIndex = ZERO
                    progressView?.visibility = View.INVISIBLE
                    handler?.sendMessageDelayed(handler!!.obtainMessage(msgStep),350)
                }else{
                    secondaryProgress = progressView
                    progressStep = ZERO
                    handler?.sendMessage(handler!!.obtainMessage(msgPrepare))
                }

            }
    }

    /**
     * Holds the dialog only weakly, so a queued message does not keep a closed dialog in memory.
     * It delegates to the dialog's private handleMessage.
     */
    private class ProgressHandler (dialog: AnimationViewDialog):Handler.Callback {
         private var reference =  WeakReference<AnimationViewDialog>(dialog)
         override fun handleMessage(msg: Message): Boolean {
            val dialog= reference.get()
            return dialog?.handleMessage(msg)!!
        }

    }


    /**
     * Clears all three codes so that no step or finish runs after the dialog is gone.
     */
    override fun onDestroy() {
        handler?.removeMessages(msgPrepare)
        handler?.removeMessages(msgStep)
        handler?.removeMessages(msgFinish)
        scope.cancel()
        super.onDestroy()
    }
    override fun onDismiss(dialog: DialogInterface) {
        handler?.removeMessages(msgPrepare)
        handler?.removeMessages(msgStep)
        handler?.removeMessages(msgFinish)
        scope.cancel()
        super.onDismiss(dialog)
    }

    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            msgPrepare -> {
                // Adds one percent per tick with a random 500–1000 ms delay, so reaching 100 takes
                // about 50–100 s. At 100 no further tick is posted, and finish follows 100 ms
                // later.
                progressStep++
                progressView?.text = "${progressStep}%"
                if (progressStep == 100) {
                    handler!!.sendMessageDelayed(handler!!.obtainMessage(msgFinish), 100)
                } else {
                    handler?.sendMessageDelayed(handler!!.obtainMessage(msgPrepare), ((500..1000).random()).toLong())
                }

                return true
            }

            msgStep -> {
                // Adds one icon per 50 ms tick. With 4 icons, they are added at about 350, 400,
                // 450 and 500 ms; the fourth sets iconIndex to 4 and schedules finish for about
                // 850 ms. The extra tick at 550 ms finds iconIndex equal to the size and posts
                // nothing.
                if (iconIndex < appIcons!!.size){
                    appIconAdapter?.addData(appIcons!![iconIndex])
                    iconIndex++
                    handler?.sendMessageDelayed(handler!!.obtainMessage(msgStep), tickDelayMillis)
                    if (iconIndex == appIcons!!.size){
                        handler?.sendMessageDelayed(handler!!.obtainMessage(msgFinish),350)
                    }
                }
                return true
            }


            msgFinish -> {
                bodyAnimation!!.pauseAnimation()
                if(hasLottieAnimation){
                    lottieView!!.pauseAnimation()
                }
                // The callback runs before dismiss, and dismiss then triggers onDismiss, which
                // clears any remaining messages.
                onFinish?.invoke()
                this.dismiss()
                return true
            }


        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onContentViewCreated(view: View) {
        val activity = activity?:return
        handler = Handler(activity.mainLooper, ProgressHandler(this))
        bodyAnimation = view.findViewById(R.id.lv_body)
        lottieView = view.findViewById(R.id.lottie)
        progressView = view.findViewById(com.jallenia.ad.R.id.tv_progress)
        tipsView = view.findViewById(R.id.tv_tips)
        secondResultView = view.findViewById(R.id.tv_second_result)
        main = view.findViewById(R.id.cl_splash)
        iconList = view.findViewById(R.id.rcv)
        // Not cancelable, so the base key listener leaves back unhandled and the dialog closes
        // only through msgFinish.
        isCancelable = false
        bodyAnimation?.setAnimation(bodyAnimationFile)
        // setData always sets lottieFile, so after setData the reward animation and
        // secondResultText are used.
        if (lottieFile.isNotEmpty()){
            secondResultView?.text = secondResultText
            lottieView?.setAnimation(lottieFile)
            // Repeats forever. The animation is paused in msgFinish.
            lottieView?.repeatCount = LottieDrawable.INFINITE
            hasLottieAnimation = true
        }

        // The adapter starts empty and msgStep fills it one icon at a time.
        if (appIcons!=null && appIcons!!.isNotEmpty()){
            appIconAdapter = AppIconAdapter(arrayListOf())
            iconList?.adapter = appIconAdapter
            iconList?.visibility = View.VISIBLE
            iconList?.layoutManager =
                HorizontalLayoutManager(activity)
        }
    }

    /**
     * Must run before the view is created, because onContentViewCreated reads these fields. Shows
     * one short toast per icon with its app name, or a placeholder when the name is null or empty.
     * The list is stored only when it is non-empty.
     */
    fun setData(bodyAnimationFile: String,secondResultText: String,mDataList: ArrayList<AppIconModel>){
        this.bodyAnimationFile = bodyAnimationFile
        this.lottieFile = "lottie_reward.json"
        this.secondResultText = secondResultText
        for(icon in mDataList){
            var appName: String? = icon.appName
            if (appName == null) {
                appName = "toast null"
            } else if (appName.isEmpty()) {
                appName = "toast nothing"
            }
            ToastUtils.showShort(appName)
        }

        if (mDataList!=null && mDataList.isNotEmpty()){
            appIcons = mDataList
        }else{
            appIcons = null
        }
    }

    companion object {
        const val ZERO: Int = 0
    }

}
