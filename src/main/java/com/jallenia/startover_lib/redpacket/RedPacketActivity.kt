/*
 * Builds the red-packet screen from SignRepository's sign list and the saved reward history.
 * refresh redraws the balance, the gap to a withdrawal, the progress, the rewards left and the
 * seven-day row; it runs at start and after every fragment view is destroyed. earn plays a reward
 * video and opens the reward dialog only if the video completed. deposit either shows the
 * withdrawal dialog or posts the balance through ReportRepository. The state lives in
 * SignRepository and MMKV, so refresh reads it anew each time.
 */
package com.jallenia.startover_lib.redpacket

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.base.StartoverBaseActivity
import com.jallenia.startover_lib.net.failedAndError
import com.jallenia.startover_lib.net.success
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog
import com.jallenia.startover_lib.repository.ReportRepository
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityRedPacketBinding
import kotlinx.coroutines.launch
import unnamed.SignRepository
import unnamed.ViewClickListener

/**
 * Red packet sign-in: the balance and its progress to a withdrawal, seven sign-in days, rewards
 * earned by watching a reward video (DAILY_LIMIT a day), the reward history and the withdrawal,
 * which the back end decides.
 */
class RedPacketActivity : StartoverBaseActivity() {
    companion object {
        /** Read by the unnamed click dispatchers. */
        const val initialValue = 0
        const val DEFAULT_FLAG = 0
    }

    private val adBridge by lazy { SQAdBridge(this) }
    /**
     * packets[i] and statuses[i] are the icon and label of day i + 1 in the current round; refresh
     * indexes both from 0 to 6, so each needs seven entries.
     */
    private val packets = intArrayOf(
        R.id.packet_1_must_iv, R.id.packet_2_must_iv, R.id.packet_3_must_iv, R.id.packet_4_must_iv,
        R.id.packet_5_must_iv, R.id.packet_6_must_iv, R.id.packet_7_must_iv
    )
    private val statuses = intArrayOf(
        R.id.status_1_must_tv, R.id.status_2_must_tv, R.id.status_3_must_tv, R.id.status_4_must_tv,
        R.id.status_5_must_tv, R.id.status_6_must_tv, R.id.status_7_must_tv
    )
    /**
     * Each row shows the reward's time and its money, formatted by SignRepository, with a leading
     * plus.
     */
    private val historyAdapter = object : BaseQuickAdapter<RewardHistoryModel, BaseViewHolder>(R.layout.item_red_packet_history) {
        override fun convert(holder: BaseViewHolder, item: RewardHistoryModel) {
            holder.setText(R.id.tv_history_time, item.time).setText(R.id.tv_history_money, "+" + SignRepository.formatMoney(item.money))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityRedPacketBinding>(this, R.layout.activity_red_packet)
        findViewById<View>(R.id.bt_back_must_any).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.rule_must_any).setOnClickListener { startActivity(Intent(this, RedPacketRuleActivity::class.java)) }
        findViewById<View>(R.id.deposit_must_any).setOnClickListener { deposit() }
        val reward = findViewById<View>(R.id.ll_reward_must_any)
        reward.setOnClickListener(ViewClickListener(reward) { earn() })
        // This gray twin of the reward area is visible only once the day's limit is reached, and
        // its only action is to explain why.
        findViewById<View>(R.id.reward_gray_must_any).setOnClickListener {
            Toast.makeText(this, R.string.red_packet_used_up_toast, Toast.LENGTH_SHORT).show()
        }
        findViewById<RecyclerView>(R.id.history_must_rcv).apply {
            layoutManager = LinearLayoutManager(this@RedPacketActivity)
            adapter = historyAdapter
        }
        // The dialogs change the balance: show it anew whenever one closes.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // With recursive set to false, only fragments of this manager count, such as the three
            // dialogs shown here; destroying any of their views triggers refresh.
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = refresh()
        }, false)
        refresh()
    }

    override fun onBackPressed() {
        // LeaveDialog's leave button finishes this screen.
        if (supportFragmentManager.findFragmentByTag("LeaveDialog") == null) {
            LeaveDialog().show(supportFragmentManager, "LeaveDialog")
        } else {
            super.onBackPressed()
        }
    }

    private fun refresh() {
        val list = SignRepository.getSignList()
        val total = SignRepository.totalAmount(list)
        // If there is no current sign entry, zero rewards count as earned today.
        val count = SignRepository.findCurrentSign(list)?.signCount ?: 0
        findViewById<TextView>(R.id.money_must_tv).text = SignRepository.formatMoney(total)
        // maxOf keeps the gap at zero once the total passes WITHDRAW_THRESHOLD instead of showing
        // a negative amount.
        findViewById<TextView>(R.id.lack_money_must_tv).text = getString(
            R.string.sign_dialog_txt_20, SignRepository.formatMoney(maxOf(0.0, SignRepository.WITHDRAW_THRESHOLD - total))
        )
        findViewById<ProgressBar>(R.id.pb_must_pb).progress = SignRepository.getProgressPercent().toInt()
        findViewById<TextView>(R.id.tv_time_up_must_tv).text = list.last().date
        findViewById<TextView>(R.id.num_must_tv).text =
            getString(R.string.red_packet_times_left, maxOf(0, SignRepository.DAILY_LIMIT - count))
        // usedUp swaps the active reward area for its gray twin, so only one of them is visible.
        val usedUp = count >= SignRepository.DAILY_LIMIT
        findViewById<View>(R.id.ll_reward_must_any).visibility = if (usedUp) View.GONE else View.VISIBLE
        findViewById<View>(R.id.reward_gray_must_any).visibility = if (usedUp) View.VISIBLE else View.GONE
        // Seven sign-in days a round: the round holding today (the last day of the list).
        val start = (list.size - 1) / 7 * 7
        for (i in 0 until 7) {
            val day = list.getOrNull(start + i)
            val signed = (day?.signCount ?: 0) > 0
            findViewById<ImageView>(packets[i]).alpha = if (signed) 0.4f else 1f
            // The order of the cases matters: a signed today shows as signed, an unsigned today as
            // today, and any other unsigned slot by its day number in the round, i + 1.
            findViewById<TextView>(statuses[i]).text = when {
                signed -> getString(R.string.red_packet_signed)
                start + i == list.size - 1 -> getString(R.string.red_packet_today)
                else -> getString(R.string.red_packet_day, i + 1)
            }
        }
        // The default is a String, so get(key, default) takes its String branch and the cast
        // holds.
        val history = MMKVUtil.get("SAVE_SIGN_REWARD_HISTORY_KEY", "") as String
        // If no history was saved, the list is cleared rather than parsed; otherwise Gson reads a
        // JSON array of RewardHistoryModel through the TypeToken.
        historyAdapter.setList(
            if (history.isEmpty()) emptyList()
            else Gson().fromJson<List<RewardHistoryModel>>(history, object : TypeToken<List<RewardHistoryModel>>() {}.type)
        )
    }

    /** A reward only for a reward video watched to the end; the reward dialog credits it. */
    private fun earn() {
        // The limit is checked against a fresh read of the sign list, not against what refresh
        // last drew.
        if ((SignRepository.findCurrentSign(SignRepository.getSignList())?.signCount ?: 0) >= SignRepository.DAILY_LIMIT) {
            Toast.makeText(this, R.string.red_packet_used_up_toast, Toast.LENGTH_SHORT).show()
            return
        }
        // rewarded is shared by both callbacks: onComplete sets it, and onClose reads it to choose
        // between the reward dialog and the no-reward toast.
        var rewarded = false
        adBridge.startRewardVideo(this, onComplete = { rewarded = true }, onClose = {
            if (rewarded) {
                NewUserRedPacketRewardDialog().show(supportFragmentManager, "NewUserRedPacketRewardDialog")
            } else {
                Toast.makeText(this, R.string.red_packet_no_reward, Toast.LENGTH_SHORT).show()
            }
        }, isShowLoading = true)
    }

    /** Below the threshold the progress shows; at it the back end is asked and its answer shown. */
    private fun deposit() {
        val total = SignRepository.totalAmount(SignRepository.getSignList())
        if (total < SignRepository.WITHDRAW_THRESHOLD) {
            WithdrawalDialog().show(supportFragmentManager, "WithdrawalDialog")
            return
        }
        lifecycleScope.launch {
            // amount is the total's Double text; for example, 30.0 is sent as "30.0".
            ReportRepository.withdraw(hashMapOf("amount" to total.toString()))
                .success { Toast.makeText(this@RedPacketActivity, R.string.red_packet_withdraw_submitted, Toast.LENGTH_SHORT).show() }
                .failedAndError {
                    // If the back end or the exception gives a null reason, the generic failure
                    // text is shown instead.
                    Toast.makeText(this@RedPacketActivity, it ?: getString(R.string.red_packet_withdraw_failed), Toast.LENGTH_SHORT).show()
                }
        }
    }
}
