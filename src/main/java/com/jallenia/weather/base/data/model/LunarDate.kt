/*
 * Holds one calendar day as plain fields: the solar parts are numbers, while the lunar parts and
 * almanac lists are text.
 */
package com.jallenia.weather.base.data.model

/** A day of the calendar: solar month/day, lunar month/day in Chinese, and the almanac's 宜/忌 (space separated). */
class LunarDate {
    var month: Int = 0
    var day: Int = 0
    var lunarMonth: String = ""
    var lunarDay: String = ""
    var yi: String = ""
    var ji: String = ""
}
