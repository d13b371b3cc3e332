/*
 * Holds the forty-day trend counts as plain integers, each zero until the answer fills it.
 */
package com.jallenia.weather.base.data.bean

/** The 40-day trend: days of falling and rising temperature, rain days and the average temperature. */
class FortyDayTrendBean {
    var dropTempDay: Int = 0
    var upTempDay: Int = 0
    var rainDay: Int = 0
    var avgTemp: Int = 0
}
