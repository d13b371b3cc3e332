/*
 * Runs the launch screen. initVar checks connectivity and then either polls with a timer task or
 * posts an ad-config runnable. It stores the shared ConfigSaveState in AdTimeUtil so onDestroy can
 * stop that state's handler and timers. The LifecycleCallbacks methods drive the rest: onShowAd
 * plays the splash ad with a looping progress bar, and the first ad completion calls navigateNext.
 * navigateNext restores a login token and opens MainActivity, either directly or after a login
 * coroutine. When no address is stored, initView also fetches one and caches it in MMKV, falling
 * back to a fixed address.
 */
package com.jallenia.webbrowse.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Message
import android.widget.TextView
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.MyAddressBean
import com.jallenia.webbrowse.bean.UserBean
import com.jallenia.webbrowse.databinding.ActivitySplashBinding
import com.jallenia.webbrowse.dialog.AgreementDialog
import com.jallenia.webbrowse.net.getApi
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.jallenia.webbrowse.ui.main.MainActivity
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.Objects
import java.util.Timer
import unnamed.AdConfigRunnable
import unnamed.AdTimeUtil
import unnamed.AgreePolicyAction
import unnamed.AppConfig
import unnamed.AppHub
import unnamed.AppProvider
import unnamed.ConfigSaveState
import unnamed.IoDispatcherHolder
import unnamed.LifecycleCallbacks
import unnamed.LoginContinuation
import unnamed.NetworkFlag
import unnamed.NetworkWaitTask
import unnamed.ToastUtils2
import unnamed.UserInfoStore

/**
 * Splash flow: onPrivacyConsentNeeded posts 100, which shows the agreement dialog or goes to 1008. 1008 waits
 * for a connection, then 1009 runs navigateNext.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>(),LifecycleCallbacks{
    /**
     * Created lazily on first use; only showSplashAd touches it, so the bridge is built when the
     * ad is first shown.
     */
    private val adBridge by lazy { SQAdBridge(this@SplashActivity) }
    private var progressAnimator: ObjectAnimator? = null   // 🎯 进度条动画
    /**
     * Keeps the ad callback from running navigateNext more than once. It is never reset, so later
     * showSplashAd calls do not navigate again.
     */
    private var adCallbackDone = false

    fun showSplashAd() {
        // 启动开屏
        adBridge.startColdLaunchSplash(this, mDataBinding.splashAdContainer) {
            if (!adCallbackDone) {
                adCallbackDone = true
                navigateNext()
            }
        }

        // 🎯 开启进度条动画（5 秒一轮，无限循环）
        progressAnimator?.let {
            // A running animator is cancelled before it is replaced, so repeated showSplashAd
            // calls don't leave an older infinite animation running.
            if (it.isRunning) it.cancel()
        }
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.pbProgress,"progress", 0, 100).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * Looks up the token in order: the in-memory UserInfoStore.cachedToken, then the user_token
     * preference, then the token of a UserBean parsed from the user_info_bean_json preference.
     * That last step also fills cachedUserBean.
     */
    fun navigateNext() {
        val cached = UserInfoStore.cachedToken
        if (cached == null || cached == "") {
            val prefs = getSharedPreferences("user_token", MODE_PRIVATE)
            val token = prefs.getString("user_token", "")
            if (!token.isNullOrEmpty()) {
                UserInfoStore.cachedToken = token
            } else {
                val json = getSharedPreferences("user_info_bean_json", MODE_PRIVATE)
                    .getString("user_info_bean_json", "")
                // If the stored JSON is empty, both cache fields stay unchanged and currentToken
                // below stays empty.
                if (!json.isNullOrEmpty()) {
                    val bean = Gson().fromJson<UserBean?>(
                        json, object : TypeToken<UserBean >() {}.type
                    )
                    UserInfoStore.cachedUserBean = bean
                    UserInfoStore.cachedToken = bean?.token
                }
            }
        }
        // With no token, a login coroutine is launched on the IO dispatcher and receives goMain
        // and NetworkErrorToast. goMain and the else branch both start MainActivity and then
        // finish this activity.
        val currentToken = UserInfoStore.cachedToken
        if (currentToken.isNullOrEmpty()) {
            val goMain: () -> Unit = {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
            AppHub.launch(
                this,
                IoDispatcherHolder.io,
                LoginContinuation(goMain, NetworkErrorToast, null),
                2
            )
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    override fun onAdSdkReady() {
        // initVar clears this flag on every start, and this callback sets it again.
        AdTimeUtil.initialized = true
    }

    override fun onPrivacyConsentNeeded() {
        mHandler.sendEmptyMessage(100)
    }

    public override fun onPause() = super.onPause()

    override fun onShowAd() {
        showSplashAd()
    }

    override fun getLayoutId() = R.layout.activity_splash

    override fun initVar() {
        // Every initVar starts from a fresh ConfigSaveState with both load flags cleared. It is
        // published in AdTimeUtil.adConfigState so onDestroy can reach its handler and timers.
        AdTimeUtil.initialized = false
        val state = ConfigSaveState(application.applicationContext)
        AdTimeUtil.adConfigState = state
        val splashAdId = AdTimeUtil.splashAdId
        state.apply { loadFinished = false }.apply { loadTimedOut = false }
        NetworkFlag().apply {
            // activeNetworkInfo is null when there is no active network, and the safe call plus ==
            // true turns that into false.
            connected = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
        }.let {
            if (!it.connected) {
                // When offline, NetworkWaitTask runs on state.networkTimer with no delay and
                // repeats every 100 ms. When online, AdConfigRunnable is posted on the state's
                // handler at once.
                state.networkTimer = Timer()
                val task = NetworkWaitTask(it, state, application, splashAdId, this@SplashActivity)
                state.networkTimer?.schedule(task, 0, 100)
            } else {
                state.handler().postDelayed(AdConfigRunnable(state, application, splashAdId, this@SplashActivity, 0), 0)
            }
        }
    }

    override fun initView() {
        // If the launcher starts a second splash while the task already exists, this instance
        // finishes at once, so the flow isn't run again on top of the existing task.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        // An empty string, the default for a missing key, means no address has been cached yet.
        if (MMKVUtil.get("MMKV_ADDRESS","")==""){
            AppHub.launch(
                this,
                null,
                {
                    val params = HashMap<String, String>()
                    params["projectId"] = "37"
                    params["appClient"] = "100019"
                    params["version"] = "1.2.7"
                    params["channel"] = AppConfig.CHANNEL_NAME
                    // runCatching keeps a failed request inside the coroutine. A failure or a
                    // non-200 response stores the fixed fallback address; only a 200 response
                    // stores response.data.
                    val result = kotlin.runCatching { getApi().getMyAddressList(params) }
                    val response = result.getOrNull()
                    if (response != null) {
                        if (response.code == 200) {
                            MMKVUtil.save("MMKV_ADDRESS",response.data)
                        } else {
                            MMKVUtil.save("MMKV_ADDRESS",MyAddressBean(
                                "北京市",
                                39.904989,
                                116.405285,
                                "北京市"))
                        }
                    }
                    if (result.isFailure) {
                        MMKVUtil.save("MMKV_ADDRESS",MyAddressBean(
                            "北京市",
                            39.904989,
                            116.405285,
                            "北京市"))
                    }
                },
                3
            )
        }else{
            // 读取已保存的地址，结果未使用
            Objects.toString(MMKVUtil.get("MMKV_ADDRESS","SB"))
        }
        val immersionBar = ImmersionBar.with(this)
        // The status bar is made transparent and the screen full-screen; init() applies these
        // params.
        val barParams = immersionBar.barParams
        barParams.statusBarColor = Color.TRANSPARENT
        barParams.fullScreen = true
        immersionBar.init()
        // Any exception from the view lookup or the format string is swallowed, so the title keeps
        // its layout text instead of crashing the splash.
        try {
            findViewById<TextView>(R.id.tv_title_splash).text = String.format(getString(R.string.splash_title), getString(R.string.app_name))
        } catch (e: Exception) {
        }
    }

    override fun initDataObserver() {

    }

    override fun onDestroy() {
        // The animator repeats forever, so it is cancelled here so it doesn't outlive the
        // activity.
        progressAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        super.onDestroy()
        // Drops every pending callback and message on the state's handler and cancels both timers,
        // so queued NetworkWaitTask or AdConfigRunnable work won't run after destruction.
        AdTimeUtil.adConfigState?.let {
            it.handler().removeCallbacksAndMessages(null)
            it.networkTimer?.cancel()
            it.timeoutTimer?.cancel()
        }
    }

    override fun onInitFinished() {
        // Logs a launch_splash event tagged with the channel name.
        MobclickAgent.onEvent(AppProvider.instance.application(), "launch_splash", AppConfig.CHANNEL_NAME)
    }

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            100 -> {
                // arg1 == 1 skips the policy check. onPrivacyConsentNeeded sends arg1 0, so the check runs on
                // every resume.
                if (msg.arg1 == 1) {
                    mHandler.sendEmptyMessage(1008)
                } else {
                    // A missing consent value defaults to false, so a first launch shows the
                    // dialog. AgreePolicyAction is set as the action to run once the user agrees.
                    var agree = MMKVUtil.get("isAgreePolicy",false) as Boolean
                    if (!agree) {
                        val agreementDialog: AgreementDialog = AgreementDialog(this@SplashActivity)
                        agreementDialog.onAgreed = AgreePolicyAction(this@SplashActivity)
                        agreementDialog.show(supportFragmentManager, "agreement")
                    } else {
                        mHandler.sendEmptyMessage(1008)
                    }
                }
            }

            1001 -> showSplashAd()

            1008 -> {
                // Re-checks every 200 ms and sets the tip text on each pass. The first connected
                // check posts 1009 to continue.
                val state = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                if (state != null && state.isConnected) {
                    mDataBinding.tvTips.text = "正在加载中..."
                    mHandler.sendEmptyMessage(1009)
                } else {
                    mDataBinding.tvTips.text = "请检查网络连接！！"
                    mHandler.sendEmptyMessageDelayed(1008, 200)
                }
            }

            1009 -> navigateNext()
        }
    }

    /**
     * No-argument callback handed to LoginContinuation; it only shows a toast.
     */
    private object NetworkErrorToast : Function0<Unit> {
        override fun invoke() {
            ToastUtils2.show("当前网络环境欠佳，请重试")
        }
    }
}
