/*
 * Reports whether the phone-state, storage and camera permissions are granted, and sends the user
 * to this app's system details page to change them. onResume rebuilds the status text each time
 * the screen returns, so a change made in settings shows on coming back. All four tappable views
 * share openAppSettings.
 */
package com.jallenia.webbrowse.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityPermissionManagementBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.ClickDispatcher
import unnamed.throttleClick

/** Which permissions the app holds; the rows and "去设置" open the app's system settings page. */
class PermissionManagementActivity : BaseActivity<ActivityPermissionManagementBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_permission_management

    override fun initView() {
        mDataBinding.topView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "权限管理"
        mDataBinding.topView.findViewById<ImageView>(R.id.iv_back).setOnClickListener(ClickDispatcher(9, this))
        listOf(
            mDataBinding.phoneStatePermissionLayout,
            mDataBinding.readWritePermissionLayout,
            mDataBinding.cameraPermissionLayout,
            mDataBinding.manageText
        ).forEach { it.throttleClick { openAppSettings() } }
    }

    override fun onResume() {
        super.onResume()
        // Maps each check to one of two labels: anything other than PERMISSION_GRANTED reads as
        // not enabled, with no separate state for a permission the user was never asked about.
        fun state(permission: String) =
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) "已开启" else "未开启"
        mDataBinding.tipsText.text = "电话权限：${state(Manifest.permission.READ_PHONE_STATE)}\n" +
                "存储权限：${state(Manifest.permission.WRITE_EXTERNAL_STORAGE)}\n" +
                "相机权限：${state(Manifest.permission.CAMERA)}"
    }

    override fun initDataObserver() {
    }

    private fun openAppSettings() {
        // The package: URI with this app's own package name selects its details page; runCatching
        // drops the exception if no activity handles the intent.
        runCatching {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }
}
