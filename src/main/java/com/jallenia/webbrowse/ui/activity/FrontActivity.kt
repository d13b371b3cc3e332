/*
 * Runs the splash screen: initView passes the ad container to SQAdBridge, which shows a splash ad
 * and calls back to finish the activity, while a progress bar loops in the meantime. The animator
 * is kept in a field so it can be cancelled on re-entry and in onDestroy.
 */
package com.jallenia.webbrowse.ui.activity

import android.animation.ObjectAnimator
import com.jallenia.ad.SQAdBridge
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivitySplashBinding
import com.jallenia.webbrowse.ui.base.BaseActivity

//splash
class FrontActivity : BaseActivity<ActivitySplashBinding>() {
    private val adBridge: SQAdBridge by lazy { SQAdBridge(this@FrontActivity) }
    /**
     * Ensures repeated initView calls on this instance start the splash ad only once.
     */
    private var splashStarted = false
    private var progressAnimator: ObjectAnimator? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        // 确保只启动一次
        if (!splashStarted) {
            splashStarted = true
            adBridge.startHotLaunchSplash(
                this@FrontActivity,
                mDataBinding.splashAdContainer
            ) {
                finish()
            }
        }

        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        progressAnimator = ObjectAnimator.ofInt(mDataBinding.pbProgress, "progress", 0, 100).apply {
            duration = 10000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    override fun initDataObserver() {
    }

    /**
     * Left empty so the Back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    // 在 onDestroy 中停止进度条动画
    override fun onDestroy() {
        if (progressAnimator?.isRunning == true) {
            progressAnimator?.cancel()
        }
        super.onDestroy()
    }
}
