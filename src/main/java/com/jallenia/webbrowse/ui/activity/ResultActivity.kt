/*
 * Shows a result screen that runs in one of two modes, chosen by the "title" extra. For the
 * install-package title, it reads the APP_KEY and APK_KEY caches from MediaFileWatcher. It sorts
 * each APK into a cleanable list or a recent list, by whether it matches an APP_KEY entry and by
 * its age. Each list is bound to its own ApkInfoAdapter. For any other title, four text views each
 * open ApkIconUtils.showResultDialog with their own animation asset and type key, passing the icon
 * list from collectAppIcons.
 */
package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.adapter.ApkInfoAdapter
import com.jallenia.webbrowse.bean.AppIconModel
import com.jallenia.webbrowse.bean.FileBean
import com.jallenia.webbrowse.databinding.ActivityResultBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import kotlinx.coroutines.launch
import unnamed.ApkIconUtils
import unnamed.DispatchRunnable
import unnamed.FileSelectListener
import unnamed.MediaFileWatcher
import unnamed.RecentItemClickListener
import unnamed.ResultAnimationListener
import unnamed.ResultClickListener
import unnamed.TaskRunner
import unnamed.setThrottledClick

class ResultActivity : BaseActivity<ActivityResultBinding>() {

    /**
     * Filled in initView with APKs that match the APP_KEY cache (state "3") or are at least seven
     * days old (state "1"); cleanAdapter is built on this same list.
     */
    @JvmField val cleanableFiles = arrayListOf<FileBean>()
    @JvmField val apkFiles = arrayListOf<String>()
    @JvmField val pendingFiles = arrayListOf<String>()
    /**
     * APKs younger than seven days, with their state left unchanged; recentAdapter is built on
     * this list.
     */
    @JvmField val recentFiles = arrayListOf<FileBean>()
    var deleteExpanded = true
    var saveExpanded = true
    /**
     * Reused by collectAppIcons as the icon list for every dialog, holding one AppIconModel per
     * cached app name.
     */
    val appIcons = ArrayList<AppIconModel>()
    /**
     * toggleSection matches its type argument against these two values, so callers must pass
     * exactly "DELETE" or "SAVE"; any other value changes nothing.
     */
    @JvmField val deleteAction = "DELETE"
    val saveAction = "SAVE"

    companion object {
        /**
         * Passed as the flag of the back button's ResultClickListener.
         */
        const val defaultFlag = 0

        /**
         * 启动旋转动画
         */
        @JvmStatic
        fun startRotation(activity: ResultActivity, view: ImageView) {
            // A full turn around the view's centre; repeatCount 5 means six runs in total, so
            // about 6000 ms at 1000 ms each, at linear speed.
            val animation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                repeatCount = 5
            }
            view.animation = animation
            animation.setAnimationListener(ResultAnimationListener(activity))
        }

        //获取app图标
        fun collectAppIcons(activity: ResultActivity): ArrayList<AppIconModel> {
            val cachedAppFiles = MediaFileWatcher.getInstance().getCachedFiles("APP_KEY")
            val appIcons = activity.appIcons
            // The activity's own list is refilled from the cache only when the counts differ. The
            // same list object is returned to every dialog.
            if (appIcons.size!=cachedAppFiles.size){
                appIcons.clear()
                cachedAppFiles.forEach {
                    appIcons.add(AppIconModel(it.apkName))
                }
            }
            return appIcons
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }

    override fun initView() {
        // May be null; a TextView shows null text as empty.
        val backTip: String? = intent.getStringExtra("tips")

        mDataBinding.divider.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener(ResultClickListener(this, defaultFlag))
        mDataBinding.footerText.text = backTip
        mDataBinding.divider.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
            .text = intent.getStringExtra("title")

        // A missing title extra compares unequal here, so it falls through to the else branch.
        if (intent.getStringExtra("title") == "安装包清理") {
            mDataBinding.firstLayout.visibility = View.VISIBLE
            mDataBinding.fourthLayout.visibility = View.GONE
            mDataBinding.subtitleText.visibility = View.VISIBLE
            mDataBinding.secondAnimation.visibility = View.GONE
            launch {
                startActivity(Intent(this@ResultActivity, EmptyActivity::class.java))
                val cachedAppFiles = MediaFileWatcher.getInstance().getCachedFiles("APP_KEY")
                val apkFiles = MediaFileWatcher.getInstance().getCachedFiles("APK_KEY")
                // Every APK adds its size to totalFileSize whichever list it lands in, so the
                // total covers cleanable and recent files alike.
                apkFiles.forEach { bean ->
                    totalFileSize += bean.fileSize
                    // Matching relies on FileBean equality against the APP_KEY cache, and a match
                    // takes priority over the age test.
                    if (cachedAppFiles.contains(bean)) {
                        bean.state = "3"
                        cleanableFiles.add(bean)
                    } else {
                        // 7 * 24 * 3600 is 604800 as an Int, and multiplying by 1000L gives
                        // 604800000 ms as a Long; a file exactly seven days old or older fails
                        // this test and becomes cleanable.
                        if (System.currentTimeMillis() - bean.fileCreationDate < 7 * 24 * 3600 * 1000L) {
                            recentFiles.add(bean)
                        } else {
                            bean.state = "1"
                            cleanableFiles.add(bean)
                        }
                    }
                }
                // Both adapters are assigned only here, after the scan; reading cleanAdapter or
                // recentAdapter before this point, or in the other mode, throws
                // UninitializedPropertyAccessException.
                cleanAdapter = ApkInfoAdapter(cleanableFiles)
                cleanAdapter.setOnItemClickListener(FileSelectListener(this@ResultActivity))
                mDataBinding.firstList.adapter = cleanAdapter


                recentAdapter = ApkInfoAdapter(recentFiles)
                recentAdapter.setOnItemClickListener(RecentItemClickListener(this@ResultActivity))
                mDataBinding.secondList.adapter = recentAdapter

                // post queues these runnables on each icon view's message queue, so they run after
                // the current work, once both lists are bound.
                mDataBinding.secondIcon.post(
                    DispatchRunnable(1, this@ResultActivity, mDataBinding.secondIcon)
                )
                mDataBinding.thirdIcon.post(
                    TaskRunner(3, this@ResultActivity, mDataBinding.thirdIcon)
                )

            }
        } else {
            mDataBinding.fourthLayout.visibility = View.VISIBLE
            mDataBinding.firstLayout.visibility = View.GONE
            // The four handlers differ only in animation asset, type key and texts; each one
            // fetches the icon list at click time through collectAppIcons, so the list reflects
            // the cache at that moment.
            mDataBinding.titleText.setThrottledClick(2000L) {
                ApkIconUtils.showResultDialog(
                    supportFragmentManager,
                    this@ResultActivity,
                    animationId = "lottie_phone_apk.json",
                    successText = "",
                    type = "apk",
                    speedText = "",
                    loadingText = "安装包扫描中...",
                    deleteAction = "安装包清理",
                    icons = collectAppIcons(this)
                )
            }

            mDataBinding.actionText.setThrottledClick(2000L) {
                ApkIconUtils.showResultDialog(
                    supportFragmentManager,
                    this@ResultActivity,
                    animationId = "lottie_phone_speed_up.json",
                    successText = "手机加速中...",
                    type = "speed",
                    speedText = "加速完成~",
                    loadingText = "手机加速中...",
                    deleteAction = "手机加速",
                    icons = collectAppIcons(this)
                )
            }

            mDataBinding.amountText.setThrottledClick(2000L) {
                ApkIconUtils.showResultDialog(
                    supportFragmentManager,
                    this@ResultActivity,
                    animationId = "lottie_phone_safe.json",
                    successText = "查杀病毒中...",
                    type = "safe",
                    speedText = "查杀病毒完成~",
                    loadingText = "查杀病毒中...",
                    deleteAction = "病毒查杀",
                    icons = collectAppIcons(this)
                )
            }

            mDataBinding.statusText.setThrottledClick(2000L) {
                ApkIconUtils.showResultDialog(
                    supportFragmentManager,
                    this@ResultActivity,
                    animationId = "lottie_phone_save.json",
                    successText = "超强省电中...",
                    type = "save",
                    speedText = "超强省电完成~",
                    loadingText = "超强省电中...",
                    deleteAction = "超强省电",
                    icons = collectAppIcons(this)
                )
            }
        }
    }
    override fun initDataObserver() {

    }

    /**
     * Toggles by the list view's tag, not by deleteExpanded or saveExpanded. Any tag other than
     * "expand", including no tag at all, shows the list and sets "expand"; the tag "expand" hides
     * the list and sets "close".
     */
    fun toggleSection(type: String) {
        when (type) {
            deleteAction -> {
                if (mDataBinding.firstList.tag == "expand") {
                    mDataBinding.firstList.visibility = View.GONE
                    mDataBinding.firstList.tag = "close"
                } else {
                    mDataBinding.firstList.visibility = View.VISIBLE
                    mDataBinding.firstList.tag = "expand"
                }
            }

            saveAction -> {
                if (mDataBinding.secondList.tag == "expand") {
                    mDataBinding.secondList.visibility = View.GONE
                    mDataBinding.secondList.tag = "close"
                } else {
                    mDataBinding.secondList.visibility = View.VISIBLE
                    mDataBinding.secondList.tag = "expand"
                }

            }
        }
    }

    lateinit var cleanAdapter: ApkInfoAdapter
    lateinit var recentAdapter: ApkInfoAdapter
    @JvmField var selectedRecentSize = 0L
    /**
     * Summed during the APK scan in initView and not reset there.
     */
    var totalFileSize: Long = 0L
    @JvmField var selectedCleanableSize = 0L
}
