/*
 * Both members format with a fresh SimpleDateFormat in the default time zone, so isToday is a text
 * comparison of two calendar-day strings taken at call time.
 */
package com.jallenia.weather.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {
    /** Today as "yyyy-MM-dd", read at each access. */
    val currDayString: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** Whether the time in milliseconds falls on today's date. */
    fun isToday(time: Long): Boolean =
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time)) == currDayString
}
