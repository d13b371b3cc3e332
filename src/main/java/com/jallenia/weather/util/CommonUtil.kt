/*
 * Formats numbers to at most one decimal and splits dates into year, month and day strings, with
 * month and day padded to two digits.
 */
package com.jallenia.weather.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

object CommonUtil {
    /**
     * 格式化"一位小数点"数据
     */
    fun getNoMoreThanOneDigits(digits: Double): String {
        // Pattern 0.# keeps at most one decimal and drops a trailing zero, and FLOOR rounds toward
        // negative infinity: 3.87 gives 3.8, 2.0 gives 2, -1.23 gives -1.3. The decimal separator
        // follows the default locale.
        val df = DecimalFormat("0.#")
        df.roundingMode = RoundingMode.FLOOR
        return df.format(digits)
    }

    //唤醒
    suspend fun activateWeather() {

    }

    fun getYearByDate(date: Date): String {
        // Date.year counts years since 1900, hence the added offset.
        return (date.year + 1900).toString()
    }

    fun getMonthByDate(date: Date): String {
        // Date.month is zero-based; values 1-9 get a leading "0".
        val month = date.month + 1
        return if (month > 9) month.toString() else "0$month"
    }

    fun getDayByDate(date: Date): String {
        // Date.date is the day of the month, 1 to 31, padded the same way as the month.
        val day = date.date
        return if (day > 9) day.toString() else "0$day"
    }

    fun getCurrentYearStr(): String {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        return year.toString()
    }

    fun getCurrentMonthStr(): String {
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so January (0) becomes "01".
        val month = cal[Calendar.MONTH] + 1
        return if (month > 9) month.toString() else "0$month"
    }

    fun getCurrentDayStr(): String {
        val cal = Calendar.getInstance()
        val day = cal[Calendar.DAY_OF_MONTH]
        return if (day > 9) day.toString() else "0$day"
    }
}
