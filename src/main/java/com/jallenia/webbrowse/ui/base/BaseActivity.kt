/*
 * Base for data-bound screens. onCreate styles the status bar, inflates the layout, applies the
 * stored rotation mode, runs initVar, initView and initDataObserver in that order, and then
 * registers with EventBus. The rotation preference is applied again on every resume and on every
 * ScreenOrientationEvent. onDestroy unregisters from EventBus, cancels the MainScope coroutines
 * and drops pending handler messages.
 */
package com.jallenia.webbrowse.ui.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.bean.RotatingScreenEnum
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HandlerCallback
import unnamed.ScreenOrientationEvent
import unnamed.ShowToastRunnable
import unnamed.WebFileUtils
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity<DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope {

    /**
     * 当前界面的 DataBinding 实例
     */
    lateinit var mDataBinding: DB

    /**
     * DataBinding 绑定的layout的资源ID
     */
    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initDataObserver()

    /**
     * 协程
     */
    private val coroutineScope = MainScope()
    /**
     * Because this delegates to MainScope, launch in a subclass runs on the main dispatcher under
     * a SupervisorJob, and cancel() in onDestroy stops all of it.
     */
    final override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    companion object {
        private const val NONE = 0
    }

    /**
     * 延迟初始化消息处理
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper(), HandlerCallback(this)) }

    open fun initVar() {}

    // 字体缩放大于 1 时恢复为 1
    final override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        // The small tolerance absorbs float noise. For example, a system fontScale of 1.3 is
        // forced to 1.0, while 0.85 is left alone, so only enlargement is undone.
        if (config.fontScale - 1.0f > 0.00001) {
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    /* * 初始化流程
     */
    private fun init() {
        initVar()
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored value of 1, which is also the default when nothing is saved, selects dark
        // status-bar icons; any other value gives light ones.
        val nightMode = MMKVUtil.get("nightPattern", 1) as Int
        val isDarkMode = nightMode == 1
        ImmersionBar.with(this)
            .transparentStatusBar() // 全透明状态栏
            .statusBarDarkFont(isDarkMode)
            .init()

        // This must come before init(), because initView in subclasses reads mDataBinding, and
        // reading a lateinit before it is assigned throws.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this

        // 获取当前旋转模式
        var rotationMode = MMKVUtil.get("rotatingScreen", "LockPortrait") as String
        // valueOf throws IllegalArgumentException when the stored string is not exactly the name
        // of a RotatingScreenEnum constant.
        WebFileUtils.applyRotationMode(this, RotatingScreenEnum.valueOf(rotationMode))

        init()
        initDataObserver()

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard avoids EventBus throwing on a second registration.
            // Registration is accepted because onScreenOrientation supplies a @Subscribe method.
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // 取消EventBus注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // 取消协程
        cancel()
        // 移除消息
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    open fun handleMessage(msg: Message) {}

    override fun onResume() {
        super.onResume()

        // 获取当前旋转模式
        var rotationMode = MMKVUtil.get("rotatingScreen", "LockPortrait") as String
        WebFileUtils.applyRotationMode(this, RotatingScreenEnum.valueOf(rotationMode))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenOrientation(event: ScreenOrientationEvent) {
        var rotationMode = MMKVUtil.get("rotatingScreen", "LockPortrait") as String
        WebFileUtils.applyRotationMode(this, RotatingScreenEnum.valueOf(rotationMode))
    }

    fun showToast(message: String?) {
        // Posting through the main-looper handler lets this be called from any thread, and
        // onDestroy removes the post if it has not run yet.
        mHandler.post(ShowToastRunnable(5, message))
    }

    private var lastComponentName: String? = null
    private var lastLaunchTime: Long = 0

    // 500ms 内重复打开同一页面时拦截
    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Targets are keyed by explicit class name, falling back to the action. An intent with
        // neither skips the check entirely.
        val componentName = intent.component?.className ?: intent.action
        var shouldLaunch = true
        if (componentName != null) {
            val currentTime = SystemClock.uptimeMillis()
            // Example: the same target launched at uptime 1000 and again at 1400 gives 1000 >=
            // 900, so the second launch is dropped. The stamp still moves to 1400, so taps 400 ms
            // apart keep being dropped.
            if (componentName == lastComponentName && lastLaunchTime >= currentTime - 500) {
                shouldLaunch = false
            }
            lastComponentName = componentName
            lastLaunchTime = currentTime
        }

        if (shouldLaunch) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }
}
