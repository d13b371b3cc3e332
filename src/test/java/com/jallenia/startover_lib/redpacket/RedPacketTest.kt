/*
 * Exercises the red-packet sign-in screen against BackendServer as a freshly logged-in guest,
 * keeping the token to read that user's server record. The screen's local state comes from MMKV,
 * where signDays writes the sign list as JSON. Tests set the balance and daily count there before
 * building RedPacketActivity, or before reopening a dialog. Dialogs are shown on the activity's
 * fragment manager and driven through their buttons, while settle lets the looper and back-end
 * calls finish.
 */
package com.jallenia.startover_lib.redpacket

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jallenia.AppTestSupport.settle
import com.jallenia.AppTestSupport.startBackend
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog
import com.jallenia.startover_lib.redpacket.dialog.NewUserRedPacketRewardDialog
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog
import com.jallenia.startover_lib.repository.bean.SignBean
import com.jallenia.stub.backend.BackendServer
import com.jallenia.ubrowser.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ClickDispatcher
import unnamed.UserInfoStore
import unnamed.login
import java.text.SimpleDateFormat
import java.util.Locale

/** The red-packet sign-in screen: its days and rules, rewards up to the daily limit, withdrawal, leaving. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    private var token: String? = null

    @Before
    fun guest() {
        // Clearing the cached token makes login fetch a new one. runBlocking waits for it, and the
        // stored token then identifies this test's user on the back end.
        startBackend()
        UserInfoStore.cachedToken = null
        runBlocking { login({}, {}) }
        token = UserInfoStore.cachedToken
    }

    /**
     * Locale.US keeps the digits ASCII whatever the default locale is.
     */
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis())

    /**
     * Gson writes the vararg array as a JSON array, replacing any earlier list under this key.
     */
    private fun signDays(vararg days: SignBean) = MMKVUtil.save("SAVE_SIGN_LIST_KEY", Gson().toJson(days))

    private fun start() = Robolectric.buildActivity(RedPacketActivity::class.java).setup().get()

    private fun RedPacketActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * show commits its transaction asynchronously, so 200 ms of settling lets the dialog create
     * its view before requireView.
     */
    private fun RedPacketActivity.show(dialog: DialogFragment, tag: String): View {
        dialog.show(supportFragmentManager, tag)
        settle(200)
        return dialog.requireView()
    }

    @Test
    fun screenShowsBalanceAndDaysAndOpensTheRules() {
        val screen = start()
        // A fresh user has 0.00 of the 100.00 withdrawal threshold and ten rewards left today. Day
        // one is marked as today.
        assertEquals("0.00", screen.text(R.id.money_must_tv))
        assertEquals("还差100.00元即可提现", screen.text(R.id.lack_money_must_tv))
        assertEquals("今日还可领取10次", screen.text(R.id.num_must_tv))
        assertEquals(listOf("今天", "第2天", "第7天"), listOf(R.id.status_1_must_tv, R.id.status_2_must_tv, R.id.status_7_must_tv).map { screen.text(it) })
        screen.findViewById<View>(R.id.rule_must_any).performClick()
        // The rules click starts RedPacketRuleActivity. It is then built from that intent, and its
        // back button must finish it.
        val rules = shadowOf(screen).nextStartedActivity
        assertEquals(RedPacketRuleActivity::class.java.name, rules.component!!.className)
        val ruleScreen = Robolectric.buildActivity(RedPacketRuleActivity::class.java, rules).setup().get()
        ruleScreen.findViewById<View>(R.id.bt_back_must_any).performClick()
        assertTrue(ruleScreen.isFinishing)
    }

    @Test
    fun rewardIsCreditedAndReportedUntilTheDailyLimit() {
        val screen = start()
        val reward = screen.show(NewUserRedPacketRewardDialog(), "reward")
        assertEquals("6.00", reward.findViewById<TextView>(R.id.tv_award_money_must_tv).text.toString()) // 6% of 100
        // Continuing updates the screen right away: balance 6.00, nine rewards left, day one
        // claimed and one history row. The server's money is updated in the background, hence the
        // poll.
        reward.findViewById<View>(R.id.bt_continue_must_any).performClick()
        settle(200)
        assertEquals("6.00", screen.text(R.id.money_must_tv))
        assertEquals("今日还可领取9次", screen.text(R.id.num_must_tv))
        assertEquals("已领取", screen.text(R.id.status_1_must_tv))
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.history_must_rcv).adapter!!.itemCount)
        assertTrue(settle { BackendServer.user(token)!!["money"] == 6.0 })
        // The next reward (6% of 94) joins the history.
        screen.show(NewUserRedPacketRewardDialog(), "reward").findViewById<View>(R.id.bt_continue_must_any).performClick()
        settle(200)
        // The second reward adds a second history row.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.history_must_rcv).adapter!!.itemCount)

        // The tenth reward of the day was earned: no more today.
        signDays(SignBean(today(), 10, 1.0, 20.0))
        // With the day's count at 10 in the stored list, the sign award's continue only shows the
        // used-up toast.
        val award = screen.show(SignAwardDialog(), "award")
        award.findViewById<View>(R.id.bt_continue_must_any).performClick()
        assertEquals("当天赚钱次数已经用光了，请明天再来~", ShadowToast.getTextOfLatestToast())
        val none = screen.show(NewUserRedPacketRewardDialog(), "reward")
        // Closing the reward dialog without continuing credits nothing, so the balance is the
        // stored 20.00. The reward block is gone, and the grey button only shows a toast.
        none.findViewById<View>(R.id.bt_close_must_any).performClick()
        settle(200)
        assertEquals("20.00", screen.text(R.id.money_must_tv))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ll_reward_must_any).visibility)
        screen.findViewById<View>(R.id.reward_gray_must_any).performClick()
        assertEquals("当天赚钱机会已经用光咯~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signActionRunsTheRewardClick() {
        val screen = start()
        // Tag 2 of the shared click dispatcher: no ad shows here, so the video counts as unwatched.
        ClickDispatcher(2, screen).onClick(View(screen))
        // The expected text is read from the app's resources, and the toast is polled for because
        // it follows the click's work on the looper.
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.red_packet_no_reward) })
    }

    @Test
    fun withdrawalShowsWhatLacksAndAtTheThresholdTheBackEndRefuses() {
        // A stored balance of 37.5 leaves 62.50 short of 100, and the progress bar shows 37.
        signDays(SignBean(today(), 1, 1.0, 37.5))
        val screen = start()
        screen.findViewById<View>(R.id.deposit_must_any).performClick()
        settle(200)
        val progress = (screen.supportFragmentManager.findFragmentByTag("WithdrawalDialog") as WithdrawalDialog).requireView()
        assertEquals("还差62.50元即可提现", progress.findViewById<TextView>(R.id.tv_difference_money_must_tv).text.toString())
        assertEquals(37, progress.findViewById<ProgressBar>(R.id.progress_must_pb).progress)
        progress.findViewById<View>(R.id.bt_close_must_any).performClick()

        // 100 yuan here, none earned at the back end (it keeps the balance): refused, nothing paid.
        signDays(SignBean("2026-01-01", 1, 1.0, 100.0))
        // The stored 100.00 reaches the threshold, so the click goes to the back end, which
        // refuses with a toast. The user's server money stays 0.0.
        screen.findViewById<View>(R.id.deposit_must_any).performClick()
        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "余额不足" })
        assertEquals(0.0, BackendServer.user(token)!!["money"])
    }

    @Test
    fun backAsksToStayAndLeaveEndsTheScreen() {
        val screen = start()
        // Back shows LeaveDialog rather than finishing. Its continue button dismisses only the
        // dialog, so the screen stays open.
        screen.onBackPressed()
        settle(200)
        val stay = (screen.supportFragmentManager.findFragmentByTag("LeaveDialog") as LeaveDialog).requireView()
        assertEquals("0", stay.findViewById<TextView>(R.id.tv_lack_money_must_tv).text.toString())
        stay.findViewById<View>(R.id.bt_continue_must_any).performClick()
        settle(200)
        assertNull(screen.supportFragmentManager.findFragmentByTag("LeaveDialog"))
        assertFalse(screen.isFinishing)
        // A second back shows the dialog again, and leaving finishes the screen.
        screen.onBackPressed()
        settle(200)
        (screen.supportFragmentManager.findFragmentByTag("LeaveDialog") as LeaveDialog).requireView()
            .findViewById<View>(R.id.bt_leave_must_any).performClick()
        assertTrue(screen.isFinishing)
    }
}
