/*
 * Converts a solar date to a lunar date by counting days from the epoch and subtracting whole
 * lunar years, then months, whose lengths are packed in LUNAR_INFO. The day count also gives the
 * day branch, the solar day against the month's 节 day gives the month branch, and the two combine
 * into zhiXing. All of it is computed once in init; dateOf maps a day count back to a date.
 */
package unnamed

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The Chinese lunar date of a solar day (1900-01-31 .. 2100-12-31), with the day's stem-branch
 * and its 建除 value (from the 节 of the solar month). Days are counted in local time.
 */
class LunarCalendar(date: Date) {
    val solarYear: Int
    val solarMonth: Int
    val solarDay: Int
    val lunarYear: Int
    val lunarMonth: Int
    val isLeapMonth: Boolean
    val lunarDay: Int

    /** Days since 1900-01-31 (lunar 1900-01-01). */
    val dayIndex: Int

    /** 0 子 .. 11 亥 */
    val dayBranch: Int

    /** The month branch by 节: 寅 from 立春, 卯 from 惊蛰, ... 子 from 大雪, 丑 from 小寒. */
    val monthBranch: Int

    /** 0 建, 1 除, 2 满, 3 平, 4 定, 5 执, 6 破, 7 危, 8 成, 9 收, 10 开, 11 闭 */
    val zhiXing: Int

    init {
        // The default local calendar decides which calendar day date falls on.
        val cal = Calendar.getInstance().apply { time = date }
        solarYear = cal.get(Calendar.YEAR)
        solarMonth = cal.get(Calendar.MONTH) + 1
        solarDay = cal.get(Calendar.DAY_OF_MONTH)
        dayIndex = daysSinceEpoch(solarYear, solarMonth, solarDay)
        // Dates before the epoch or after 2100 throw IllegalArgumentException before any table
        // lookup.
        require(dayIndex >= 0 && solarYear <= 2100) { "date out of range: $solarYear-$solarMonth-$solarDay" }

        var offset = dayIndex
        var year = 1900
        // Whole lunar years go first: dayIndex 0 stays in 1900 with offset 0 and so becomes month
        // 1, day 1.
        while (offset >= yearDays(year)) {
            offset -= yearDays(year)
            year++
        }
        lunarYear = year
        val leap = leapMonth(year)
        var month = 1
        var leapNow = false
        while (true) {
            val days = if (leapNow) leapDays(year) else monthDays(year, month)
            if (offset < days) break
            offset -= days
            // The leap month is counted right after the regular month of the same number;
            // leapMonth 0 never matches since month starts at 1. With no leap month and a 29-day
            // month 1, offset 30 lands on month 2, day 2.
            if (!leapNow && month == leap) {
                leapNow = true
            } else {
                leapNow = false
                month++
            }
        }
        lunarMonth = month
        isLeapMonth = leapNow
        lunarDay = offset + 1

        // dayIndex 0 gives 4 and dayIndex 8 gives 0; each day advances one branch.
        dayBranch = (4 + dayIndex) % 12
        // March on or after its 节 day gives 3, before it 2; January before its 节 gives 0, and
        // December after gives 12 % 12 = 0.
        monthBranch = if (solarDay >= jieDay(solarYear, solarMonth)) solarMonth % 12 else (solarMonth - 1) % 12
        // Adding 12 keeps the difference non-negative: day branch 1 in month branch 3 gives 10,
        // equal branches give 0.
        zhiXing = (dayBranch - monthBranch + 12) % 12
    }

    companion object {
        /** Per lunar year from 1900: bits 15..4 month 1..12 has 30 days, bits 3..0 leap month, bit 16 leap month has 30 days. */
        private val LUNAR_INFO = intArrayOf(
        0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
        0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
        0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
        0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
        0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
        0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
        0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
        0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
        0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
        0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
        0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
        0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
        0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
        0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
        0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
        0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
        0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
        0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
        0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
        0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
        0x0d520
        )

        /** 节 of each solar month (小寒 .. 大雪), constants of the day formula for the 20th and 21st centuries. */
        private val JIE_C20 = doubleArrayOf(6.11, 4.6295, 6.3826, 5.59, 6.318, 6.5, 7.928, 8.35, 8.44, 9.098, 8.218, 7.9)
        private val JIE_C21 = doubleArrayOf(5.4055, 3.87, 5.63, 4.81, 5.52, 5.678, 7.108, 7.5, 7.646, 8.318, 7.438, 7.18)

        /**
         * The low 4 bits; 0 means the year has no leap month.
         */
        private fun leapMonth(year: Int): Int = LUNAR_INFO[year - 1900] and 0xf

        private fun leapDays(year: Int): Int =
            if (leapMonth(year) == 0) 0 else if (LUNAR_INFO[year - 1900] and 0x10000 != 0) 30 else 29

        /**
         * 0x10000 shr month picks bit 16 - month: bit 15 for month 1 down to bit 4 for month 12.
         */
        private fun monthDays(year: Int, month: Int): Int =
            if (LUNAR_INFO[year - 1900] and (0x10000 shr month) != 0) 30 else 29

        private fun yearDays(year: Int): Int = (1..12).sumOf { monthDays(year, it) } + leapDays(year)

        /** Days from 1900-01-31 to the solar date, by the calendar dates alone. */
        fun daysSinceEpoch(year: Int, month: Int, day: Int): Int {
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.clear()
            utc.set(1900, Calendar.JANUARY, 31)
            val epoch = utc.timeInMillis
            utc.set(year, month - 1, day)
            // Both dates are set in UTC with time fields cleared, so no daylight-saving shift
            // breaks the whole-day division.
            return ((utc.timeInMillis - epoch) / 86_400_000L).toInt()
        }

        /** The solar date dayIndex days after 1900-01-31, at local midnight. */
        fun dateOf(dayIndex: Int): Date = Calendar.getInstance().apply {
            // clear() drops the current time, so the result is local midnight once the days are
            // added.
            clear()
            set(1900, Calendar.JANUARY, 31)
            add(Calendar.DAY_OF_MONTH, dayIndex)
        }.time

        /** Day of the month of the month's 节: [Y*D+C]-[L], Y the year in its century, L leap days before. */
        private fun jieDay(year: Int, month: Int): Int {
            val y = year % 100
            val c = if (year >= 2000) JIE_C21[month - 1] else JIE_C20[month - 1]
            // floorDiv makes y = 0 in January or February give -1, so for 2000 one day is added
            // back rather than subtracted.
            val leaps = if (month <= 2) (y - 1).floorDiv(4) else y / 4
            // For March 2024, y = 24 and 24 * 0.2422 = 5.81 is added to March's 21st-century
            // constant, truncated, then 24 / 4 = 6 is subtracted.
            return (y * 0.2422 + c).toInt() - leaps
        }
    }
}
