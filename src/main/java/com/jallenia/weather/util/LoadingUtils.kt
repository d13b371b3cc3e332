/*
 * Shows one loading dialog at a time with a message and closes it on demand, keeping the current
 * Dialog in a shared field.
 */
package com.jallenia.weather.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import com.jallenia.ubrowser.R

object LoadingUtils {

    /**
     * Only one dialog is tracked. Showing again first closes the earlier one.
     */
    private var dialog: Dialog? = null

    /**
     * Clears the field even when the dialog was already hidden, so the next show starts fresh.
     */
    fun closeDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
    }

    fun showLoadingDialog(context: Context, msg: String = "加载中...") {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading1, null)
        view.findViewById<TextView>(R.id.tipTextView).text = msg
            // Closing before the new assignment keeps just one dialog tracked; an earlier dialog
            // left open would no longer be reachable through the field.
            closeDialog()
            dialog = Dialog(context, R.style.MyLoadingDialogStyle).apply {
                // The back button can cancel the dialog, but an outside touch cannot.
                setCancelable(true)
            }
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setContentView(view)
            dialog?.show()


    }
}
