/*
 * Each call shifts the current Calendar by a day count, then either formats the result or maps its
 * Calendar.DAY_OF_WEEK (1 for Sunday) minus one into WEEK. For example, two days from a Friday is
 * a Sunday, DAY_OF_WEEK 1, which gives index 0, 周日.
 */
package com.jallenia.weather.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil2 {
    private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    /** Parses "yyyy-MM-dd" (single-digit month or day allowed). */
    fun dateStringToDate(date: String): Date = SimpleDateFormat("y-M-d", Locale.CHINA).parse(date)!!

    /**
     * add carries into month and year, so 1 from 31 December gives 1 January.
     */
    private fun delayed(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }

    /** The date days from today as "MM/dd" (-1 is yesterday). */
    fun getDelayDay(days: Int): String = SimpleDateFormat("MM/dd", Locale.CHINA).format(delayed(days).time)

    /** "昨天", "今天", "明天", else the weekday of the date days from today. */
    fun getDelayWeek(days: Int): String = when (days) {
        -1 -> "昨天"
        0 -> "今天"
        1 -> "明天"
        else -> WEEK[delayed(days).get(Calendar.DAY_OF_WEEK) - 1]
    }
}
