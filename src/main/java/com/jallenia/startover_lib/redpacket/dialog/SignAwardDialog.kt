/*
 * Shows a sign-in award dialog with three amount fields, each set to 0.0 formatted as "#.##",
 * which reads "0". Close dismisses the dialog. Continue is wired through ViewClickListener and
 * reads today's sign count from SignRepository on every click, comparing it with
 * SignRepository.DAILY_LIMIT. It shows a toast at or above that limit and does nothing below it,
 * so no dialog state is kept between clicks.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.jallenia.ubrowser.R
import java.text.DecimalFormat
import unnamed.SignRepository
import unnamed.ViewClickListener

class SignAwardDialog : QQClearDialog(R.layout.dialog_sign_award) {
    override fun setupViews(root: View, fragmentManager: FragmentManager) {
        val closeButton = root.findViewById<View>(R.id.bt_close_must_any)
        closeButton.setOnClickListener {
            dismiss()

        }
        val awardSizeTv = root.findViewById<TextView>(R.id.tv_award_size_must_tv)

        val currentTotalMoneyTv =
            root.findViewById<TextView>(R.id.tv_current_total_money_must_tv)
        val differenceSizeTv =
            root.findViewById<TextView>(R.id.tv_difference_size_must_tv)
        // "#.##" keeps at most two decimals and drops trailing zeros, so 0.0 shows as "0".
        val desFormat = DecimalFormat("#.##")
        awardSizeTv.text = desFormat.format(0.0)
        currentTotalMoneyTv.text = desFormat.format(0.0)
        differenceSizeTv.text = desFormat.format(0.0)

        val continueButton: View = root.findViewById<View>(R.id.bt_continue_must_any)
        // The count is read fresh from the repository on each click rather than cached when the
        // dialog opens.
        continueButton.setOnClickListener(ViewClickListener(continueButton) {
            // At 10 or more signs today, continue only shows a "no tries left today" toast; below
            // that (no count today counts as 0) it does nothing.
            if ((SignRepository.findCurrentSign(SignRepository.getSignList())?.signCount ?: 0) >= SignRepository.DAILY_LIMIT) {
                Toast.makeText(context, "当天赚钱次数已经用光了，请明天再来~", Toast.LENGTH_SHORT).show()
            }
        })


    }

}
