/*
 * Builds and shows a modal location-permission dialog from a layout and routes its taps to a
 * PermissionDialogListener. A main-looper Handler makes the allow text and the location icon
 * visible 1.5 seconds after the dialog is built. Tapping either of them calls onRightClick, the
 * not-allow text calls onLeftClick, and each tap then dismisses the dialog. Back presses and
 * outside touches cannot close it, so apart from those taps only the returned Dialog can dismiss
 * it.
 */
package com.jallenia.weather.util

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jallenia.ubrowser.R

object DialogHelper {

    /**
     * Both callbacks default to doing nothing, so a caller overrides only the side it needs.
     */
    interface PermissionDialogListener {
        // 左侧按钮点击回调
        fun onLeftClick() {}
        // 右侧按钮点击回调
        fun onRightClick() {}
    }

    fun showPermissionLocationDialog(
        activity: Activity,
        listener: PermissionDialogListener
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_location, null)

        val tvAllow = view.findViewById<TextView>(R.id.tv_allow)
        val tvNotAllow = view.findViewById<TextView>(R.id.tv_not_allow)
        val ivPermissionLocation = view.findViewById<ImageView>(R.id.ivPermissionLocation)
        val llAdContent = view.findViewById<LinearLayout>(R.id.ll_ad_content)

        // 延迟显示权限相关视图
        Handler(Looper.getMainLooper()).postDelayed({
            showPermissionViews(tvAllow, ivPermissionLocation)
        }, 1500)

        // 设置点击事件
        tvAllow.setOnClickListener { onAllowClick(listener, dialog, it) }
        tvNotAllow.setOnClickListener { onNotAllowClick(listener, dialog, it) }
        ivPermissionLocation.setOnClickListener { onPermissionIconClick(listener, dialog, it) }

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * Shared by the delayed task and updateTextAndIcon; it only sets both views to VISIBLE.
     */
    private fun showPermissionViews(tvAllow: TextView, ivPermissionLocation: ImageView) {
        // 显示相关视图的逻辑
        tvAllow.visibility = View.VISIBLE
        ivPermissionLocation.visibility = View.VISIBLE
    }

    @JvmStatic
    fun onAllowClick(listener: PermissionDialogListener, dialog: Dialog, view: View) {
        // The allow text maps to the right-hand callback, and the listener runs before the
        // dismiss.
        listener.onRightClick()
        dialog.dismiss()
    }

    @JvmStatic
    fun onNotAllowClick(listener: PermissionDialogListener, dialog: Dialog, view: View) {
        // The refusal maps to the left-hand callback, again before the dismiss.
        listener.onLeftClick()
        dialog.dismiss()
    }

    /** The delayed step of the dialog (DispatchRunnable): shows the allow text and the icon. */
    @JvmStatic
    fun updateTextAndIcon(tvAllow: TextView, ivPermissionLocation: ImageView) = showPermissionViews(tvAllow, ivPermissionLocation)

    /**
     * The icon has the same effect as the allow text: onRightClick, then dismiss.
     */
    private fun onPermissionIconClick(listener: PermissionDialogListener, dialog: Dialog, view: View) {
        listener.onRightClick()
        dialog.dismiss()
    }
}
