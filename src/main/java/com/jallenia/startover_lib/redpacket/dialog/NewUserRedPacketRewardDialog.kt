/*
 * Credits and shows today's sign-in reward as soon as the dialog's views are set up.
 * SignRepository supplies the sign list, today's entry and the reward amount. Only when today has
 * an entry and the amount is nonzero are the sign records updated and the formatted amount shown.
 * In that case a RewardHistoryModel is also appended to the JSON history list kept in MMKV. Close
 * and continue only dismiss the dialog.
 */
package com.jallenia.startover_lib.redpacket.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.startover_lib.repository.bean.SignBean
import com.jallenia.ubrowser.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import unnamed.DateUtils
import unnamed.SignRepository

class NewUserRedPacketRewardDialog : QQClearDialog(R.layout.dialog_new_user_red_packet_reward) {
    override fun setupViews(root: View, fragmentManager: FragmentManager) {
        val closeButton = root.findViewById<View>(R.id.bt_close_must_any)
        closeButton.setOnClickListener {
            dismiss()
        }
        val awardMoneyTv = root.findViewById<TextView>(R.id.tv_award_money_must_tv)
        val signDataList: ArrayList<SignBean> = SignRepository.getSignList()
        val todaySign = SignRepository.findCurrentSign(signDataList)
        // With no entry for today, nothing is credited and the amount text keeps whatever the
        // layout gives it.
        if (todaySign != null) {
            val moneyValue = SignRepository.calculateReward(signDataList)
            // A zero reward writes no sign records and no history entry.
            if (moneyValue != 0.0) {
                SignRepository.updateSignRecords(moneyValue, todaySign, signDataList)
                awardMoneyTv.text = SignRepository.formatMoney(moneyValue)
                // The history amount is rounded half up to two places, so a reward of 0.125 is
                // stored as 0.13.
                val newHistory = RewardHistoryModel(DateUtils.currentDateTime(), BigDecimal(moneyValue).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble())
                // The entry is added to the history already saved under the key.
                val savedHistory = MMKVUtil.get("SAVE_SIGN_REWARD_HISTORY_KEY", "") as String
                // An empty stored string means no history exists yet, so a new list is started;
                // otherwise Gson reads the saved JSON array back into a list.
                val currentHistory: ArrayList<RewardHistoryModel> = if (savedHistory.isEmpty()) arrayListOf()
                else Gson().fromJson(savedHistory, object : TypeToken<ArrayList<RewardHistoryModel>>() {}.type)
                currentHistory.add(newHistory)
                // 保存数据
                MMKVUtil.save(
                    "SAVE_SIGN_REWARD_HISTORY_KEY", Gson().toJson(currentHistory) )
            }

        }
        val continueButton = root.findViewById<View>(R.id.bt_continue_must_any)
        continueButton.setOnClickListener {
            dismiss()
        }



    }

}
