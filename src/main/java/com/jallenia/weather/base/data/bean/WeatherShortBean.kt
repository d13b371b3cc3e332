/*
 * Holds three integers, all zero until the todaySkycon answer fills them.
 */
package com.jallenia.weather.base.data.bean

/** Today's weather of a place in short: skycon number and temperature range. */
class WeatherShortBean {
    var skyconNum: Int = 0
    var maxTemperature: Int = 0
    var minTemperature: Int = 0
}
