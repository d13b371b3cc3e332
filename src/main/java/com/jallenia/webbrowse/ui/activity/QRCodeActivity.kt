/*
 * Runs a camera QR scan and returns the decoded text to the activity that started it. The scanner
 * view follows the lifecycle: it is started in onStart, its camera is stopped in onStop and it is
 * released in onDestroy. This activity is the view's delegate and receives both the results and
 * the camera errors.
 */
package com.jallenia.webbrowse.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityQrcodeBinding
import com.jallenia.webbrowse.ui.base.BaseActivity

/** QR scanner. The scanned text goes back to the caller (request 999) as extra "content". */
class QRCodeActivity : BaseActivity<ActivityQrcodeBinding>(), QRCodeView.Delegate {

    companion object {
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 999

        @JvmStatic
        fun start(activity: Activity) {
            // startActivityForResult with REQUEST_CODE means the caller must match 999 in its
            // onActivityResult to read the "content" extra.
            activity.startActivityForResult(Intent(activity, QRCodeActivity::class.java), REQUEST_CODE)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_qrcode

    override fun initView() {
        mDataBinding.zxingview.setDelegate(this)
        mDataBinding.butBack.setOnClickListener { onBackPressed() }
    }

    override fun initDataObserver() {}

    override fun onStart() {
        super.onStart()
        // Starting the scan here rather than in initView restarts it whenever the screen becomes
        // visible again after onStop has closed the camera.
        mDataBinding.zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        mDataBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mDataBinding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty decode only shows a toast: the screen stays open and the caller gets no
        // result.
        if (TextUtils.isEmpty(result)) {
            showToast("未识别到二维码")
            return
        }
        setResult(RESULT_OK, Intent().putExtra("content", result))
        finish()
    }

    override fun onScanQRCodeOpenCameraError() {
        showToast("打开相机出错")
    }
}
