/*
 * Shows how far withdrawal progress is from the target. The progress bar is set from
 * SignRepository.getProgressPercent(), and the text shows 100 minus that percent, formatted by
 * SignRepository.formatMoney and put into the sign_dialog_txt_20 string. Close dismisses the
 * dialog. Continue, at or above DAILY_LIMIT signs today, shows a toast.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jallenia.ubrowser.R
import unnamed.SignRepository
import unnamed.ViewClickListener

class WithdrawalDialog : QQClearDialog(R.layout.dialog_withdrawal) {
    companion object {
        /** Read by the unnamed click dispatchers. */
        const val initialValue = 0
    }

    override fun setupViews(root: View, fragmentManager: FragmentManager) {
        val closeButton = root.findViewById<View>(R.id.bt_close_must_any)
        closeButton.setOnClickListener {
            dismiss()
        }
        val differenceMoneyTv =
            root.findViewById<TextView>(R.id.tv_difference_money_must_tv)
        val progressBar = root.findViewById<ProgressBar>(R.id.progress_must_pb)
        // With a percent of 62.5 the difference is 100 - 62.5 = 37.5, passed through formatMoney;
        // if the fragment has no context, diffMoney stays null and that null is set as the text.
        val diffMoney = context?.resources?.getString(R.string.sign_dialog_txt_20)?.let {
            String.format(it, SignRepository.formatMoney(100.0 - SignRepository.getProgressPercent()))
        }
        differenceMoneyTv.text = diffMoney
        // toInt truncates toward zero, so a percent of 62.9 sets the progress to 62.
        progressBar.progress = SignRepository.getProgressPercent().toInt()
        val continueButton: View = root.findViewById<View>(R.id.bt_continue_must_any)
        continueButton.setOnClickListener(ViewClickListener(continueButton) {
            // 当前签到赚钱次数
            val usedUp = (SignRepository.findCurrentSign(SignRepository.getSignList())?.signCount ?: 0) >= SignRepository.DAILY_LIMIT
            // At 10 or more signs today, only a toast is shown; otherwise (no count today counts as 0)
            // nothing happens.
            if (usedUp) {
                Toast.makeText(context, "当天赚钱次数已经用光了，请明天再来~", Toast.LENGTH_SHORT).show()
            }
        })


    }

}
