/*
 * Reads today's year, month and day from a default-zone Calendar as strings, padding month and day
 * to two digits, and builds a Calendar for a chosen date.
 */
package com.jallenia.weather.util

import java.util.Calendar

object DateUtil {
    fun getCurrentDay(): String {
        val cal = Calendar.getInstance()
        val day = cal[Calendar.DAY_OF_MONTH]
        return if (day > 9) day.toString() else "0$day"
    }

    fun getCurrentYear(): String {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        return year.toString()
    }

    fun getCurrentMonth(): String {
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH] + 1
        return if (month > 9) month.toString() else "0$month"
    }

    fun getSelectedCalendar(year: String?, month: String?, day: String?): Calendar {
        val cal = Calendar.getInstance()
        if (year != null && month != null && day != null) {
            // Month strings are one-based, so "03" becomes Calendar index 2. Hour, minute and
            // second keep the current time. Non-numeric parts throw NumberFormatException, and if
            // any part is null the current date is returned unchanged.
            cal[year.toInt(), month.toInt() - 1] = day.toInt()
            return cal
        }
        return cal
    }
}
