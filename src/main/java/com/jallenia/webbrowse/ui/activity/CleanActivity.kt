/*
 * Runs the phone-cleaning screen: throttled buttons launch the apk, virus, power-saving and
 * speed-up scans, and the start button either begins a scan or starts cleaning depending on its
 * label. showScanResult is the shared path. It either opens ResultActivity directly or fills an
 * AnimationViewDialog with app names from MediaFileWatcher's cache and hands ScanResultCallback
 * the tips and title. The apk button first checks the permissions in PermissionGroups.group. If
 * any are missing, it requests them and lets ApkScanCallback handle the outcome.
 */
package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.AppIconModel
import com.jallenia.webbrowse.databinding.ActivityCleanBinding
import com.jallenia.webbrowse.dialog.AnimationViewDialog
import com.jallenia.webbrowse.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ApkScanCallback
import unnamed.MediaFileWatcher
import unnamed.PermissionChecker
import unnamed.PermissionGroups
import unnamed.PermissionRequest
import unnamed.PermissionUtils
import unnamed.ScanResultCallback
import unnamed.setThrottledClick

class CleanActivity:BaseActivity<ActivityCleanBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_clean
    }

    var junkUnits = 0L
    val binding get() = mDataBinding
    /**
     * Holds the app names shown by the animation dialog; it persists across scans and is refilled
     * only in showScanResult.
     */
    private val appList = arrayListOf<AppIconModel>()

    // The apk scan goes straight to the result page; the other scans show the animation dialog first
    fun showScanResult(
        lottie: String,
        finishText: String,
        type: String,
        loadingText: String,
        tips: String,
        title: String
    ) {
        val dialog = AnimationViewDialog(this)
        // The animation file name picks the branch, so for the apk call only the tips and title
        // reach ResultActivity, as extras.
        if (lottie == "lottie_phone_apk.json") {
            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("tips", tips)
            startActivity(intent)
        } else {
            val files = MediaFileWatcher.getInstance().getCachedFiles("APP_KEY")
            // The list is rebuilt only when the counts differ, so with 3 cached files and 3 names
            // already held, the held names are kept.
            if (appList.size != files.size) {
                appList.clear()
                for (bean in files) {
                    appList.add(AppIconModel(bean.apkName))
                }
            }
            dialog.setData(lottie, finishText, appList)
            // The dialog gets the type and loading text, while ScanResultCallback gets the tips
            // and title.
            dialog.showWithCallback(supportFragmentManager, type, loadingText, ScanResultCallback(this, tips, title))
        }
    }

    override fun initView() {
        // Each button passes 2000 to setThrottledClick. The start button passes 3000.
        mDataBinding.ivExit.setThrottledClick(2000) {
            finish()
        }
        mDataBinding.tvApk.setThrottledClick(2000) {
            //获取权限
            val permissions = arrayListOf<String>()
            permissions.addAll(PermissionUtils.asList(PermissionGroups.group))
            //权限已授权
            if (PermissionChecker.hasPermissions(this@CleanActivity, permissions)) {
                MediaFileWatcher.getInstance().startObservable(this@CleanActivity)
                showScanResult(
                    "lottie_phone_apk.json",
                    "",
                    "apk",
                    "",
                    "安装包扫描中...",
                    "安装包清理",
                )
            } else {
                val permissionRequest =
                    PermissionRequest(this@CleanActivity)
                permissionRequest.requestPermissions(PermissionGroups.group)
                // The result handler is attached after the request is made, and ApkScanCallback
                // gets the outcome with this activity as its context.
                permissionRequest.onResult(ApkScanCallback(this@CleanActivity))
            }
        }
        mDataBinding.tvSafe.setThrottledClick(2000) {
            showScanResult(
                "lottie_phone_safe.json",
                "病毒查杀完成~",
                "safe",
                "病毒查杀中...",
                "病毒查杀完成~",
                "病毒查杀",
            )
        }
        mDataBinding.tvSave.setThrottledClick(2000) {
            showScanResult(
                "lottie_phone_save.json",
                "省电优化完成~",
                "save",
                "省电优化中...",
                "省电优化完成~",
                "超级省电"
            )
        }
        mDataBinding.tvSpeed.setThrottledClick(2000) {
            showScanResult(
                "lottie_phone_speed_up.json",
                "清理完成",
                "speed",
                "手机加速中~",
                "加速完成~",
                "手机加速"
            )
        }
        mDataBinding.tvStart.setThrottledClick(3000) {
            // The label decides the action: 开始扫描 (start scan) plays the animation and scans on the
            // IO dispatcher, 立即清理 (clean now) runs the clean sequence on IO, and any other text
            // does nothing.
            when (mDataBinding.tvStart.text) {
                "开始扫描" -> {
                    mDataBinding.lottieClean.playAnimation()
                    launch(Dispatchers.IO) {
                        CleanActivityScanCoroutine(this@CleanActivity).run()
                    }

                }

                "立即清理" -> {
                    launch(Dispatchers.IO) {
                        cleanSequenceTask()
                    }
                }
            }

        }
    }

    override fun initDataObserver() {

    }

}
