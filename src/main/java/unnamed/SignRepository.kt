/*
 * Sign-in state lives only in MMKV as a Gson-encoded list. getSignList is the entry point and
 * always leaves an entry for today, so callers can pass its list to calculateReward and
 * updateSignRecords. Each award is saved locally first and then reported on the IO dispatcher.
 * getProgressPercent goes through getSignList, so it can also create today's entry. Sums and
 * rewards go through BigDecimal so amounts stay at two decimals.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.net.failedAndError
import com.jallenia.startover_lib.repository.ReportRepository
import com.jallenia.startover_lib.repository.bean.SignBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The red-packet sign-in days, kept in MMKV (SAVE_SIGN_LIST_KEY, a JSON list of SignBean); each
 * earned reward is also reported to the back end, which keeps the user's balance for withdrawals.
 */
object SignRepository {
    private const val SIGN_LIST_KEY = "SAVE_SIGN_LIST_KEY"

    /** Balance (yuan) needed for a withdrawal. */
    const val WITHDRAW_THRESHOLD = 100.0

    /** Rewards a day. */
    const val DAILY_LIMIT = 10

    /**
     * A fixed locale keeps the date digits ASCII on every device; entries are matched to today by
     * comparing this exact string.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis())

    /** All sign-in days; today's is added (and saved) on the first read of the day. */
    @JvmStatic
    fun getSignList(): ArrayList<SignBean> {
        // When the key was never saved, the default is returned and a fresh list is started.
        val json = MMKVUtil.get(SIGN_LIST_KEY, "") as String
        val list: ArrayList<SignBean> =
            if (json.isEmpty()) ArrayList() else Gson().fromJson(json, object : TypeToken<ArrayList<SignBean>>() {}.type)
        // Saving at once lets later reads see the same today entry; after a date change a new
        // entry is appended and earlier days stay in the list.
        if (findCurrentSign(list) == null) {
            list.add(SignBean(today()))
            MMKVUtil.save(SIGN_LIST_KEY, Gson().toJson(list))
        }
        return list
    }

    /** Today's day, or null when the list has none. */
    @JvmStatic
    fun findCurrentSign(list: List<SignBean>): SignBean? = list.lastOrNull { it.date == today() }

    /** The last day a reward was earned on, or null. */
    @JvmStatic
    fun findLatestSign(list: List<SignBean>): SignBean? = list.lastOrNull { (it.signCount ?: 0) > 0 }

    /** The money earned over all days, in cents. */
    @JvmStatic
    fun totalAmount(list: List<SignBean>): Double =
        BigDecimal.valueOf(list.sumOf { it.money }).setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * The next reward: 6% of what still lacks to the withdrawal threshold, rounded to cents (at
     * least 0.01, at most the lacking amount); 0 when today's limit is reached or nothing lacks.
     */
    fun calculateReward(list: List<SignBean>): Double {
        // Worked example: a total of 40.00 leaves 60.00 lacking, and 6% of that is 3.60. A total
        // of 99.95 leaves 0.05, and 0.003 rounds to 0.00, is raised to 0.01 and stays 0.01 after
        // min.
        val lacking = BigDecimal.valueOf(WITHDRAW_THRESHOLD).subtract(BigDecimal.valueOf(totalAmount(list)))
        // With no entry for today the count is taken as 0, so the limit applies only after 10
        // awards on the current date.
        if (lacking.signum() <= 0 || (findCurrentSign(list)?.signCount ?: 0) >= DAILY_LIMIT) return 0.0
        val reward = lacking.multiply(BigDecimal("0.06")).setScale(2, RoundingMode.HALF_UP).max(BigDecimal("0.01"))
        return reward.min(lacking).toDouble()
    }

    /** Adds the reward to today's day (count, last award, day total), saves, and reports it to the back end. */
    fun updateSignRecords(money: Double, today: SignBean, list: ArrayList<SignBean>) {
        // A null count is treated as 0, so the first award sets it to 1.
        today.signCount = (today.signCount ?: 0) + 1
        today.awardSize = money
        // BigDecimal.valueOf works from the doubles' decimal strings, so 0.1 added to 0.2 is
        // stored as 0.3, not 0.30000000000000004.
        today.money = BigDecimal.valueOf(today.money).add(BigDecimal.valueOf(money)).toDouble()
        // today must be an element of list: only this save of the whole list carries the changed
        // entry into MMKV.
        MMKVUtil.save(SIGN_LIST_KEY, Gson().toJson(list))
        // The report runs in its own scope, tied to no screen; if it fails, the failure is only
        // logged and the local save stays.
        CoroutineScope(IoDispatcherHolder.io).launch {
            ReportRepository.reportSign(hashMapOf("money" to money.toString()))
                .failedAndError { Logger.warn("SignRepository", "reward not recorded by the back end: $it") }
        }
    }

    /**
     * Always two decimals, so 3.6 gives "3.60"; the default locale picks the decimal separator.
     */
    fun formatMoney(money: Double): String = DecimalFormat("0.00").format(money)

    /** The balance as a percentage (0..100) of the withdrawal threshold. */
    fun getProgressPercent(): Double = (totalAmount(getSignList()) * 100 / WITHDRAW_THRESHOLD).coerceIn(0.0, 100.0)
}
