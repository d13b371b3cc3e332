/*
 * Shows a leave-confirmation dialog whose amount text is always set to 0.0 formatted with the
 * "#.##" pattern, so it reads "0". Close and continue dismiss it, and leave also finishes the
 * activity that hosts it.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jallenia.ubrowser.R
import java.text.DecimalFormat

class LeaveDialog : QQClearDialog(R.layout.dialog_leave) {
    companion object {
        /** Read by the unnamed click dispatchers. */
        const val initialValue = 0
    }

    override fun getTheme() = R.style.DialogFragmentStyle

    override fun setupViews(root: View, fragmentManager: FragmentManager) {
        val closeButton = root.findViewById<View>(R.id.bt_close_must_any)
        closeButton.setOnClickListener {
            dismiss()
        }
        val leaveMoneyTv = root.findViewById<TextView>(R.id.tv_lack_money_must_tv)
        // "#.##" keeps at most two decimals and drops trailing zeros, so 0.0 shows as "0" and 1.5
        // as "1.5".
        val desFormat = DecimalFormat("#.##")
        leaveMoneyTv.text = desFormat.format(0.0)
        val leave = root.findViewById<View>(R.id.bt_leave_must_any)
        // Leave also finishes the host screen; close and continue only dismiss the dialog.
        leave.setOnClickListener {
            dismiss()
            // requireActivity() is read inside the click, while the fragment is still attached to
            // its activity.
            requireActivity().finish()
        }
        val continueButton = root.findViewById<View>(R.id.bt_continue_must_any)
        continueButton.setOnClickListener {
            dismiss()
        }


    }

}
