/*
 * Mutable holder for the current weather details, filled field by field. Most readings are kept as
 * text with empty defaults; the sky, wind and air-quality enum values are integers defaulting to
 * zero.
 */
package com.jallenia.webbrowse.bean

/**
 * 当前天气详细信息
 */
class WeatherCurrentDetailBean {
    var aqiEnum = 0
    var apparenTemp = ""
    var aqi = ""
    var co = ""
    var humidity = ""
    var no2 = ""
    var o3 = ""
    var pm10 = ""
    var pm25 = ""
    var updateTime = ""
    var pressure = ""
    var so2 = ""
    var temp = ""
    var skycon = 0
    var ultraviolet = ""
    var visibility = ""
    var windDirection = 0
    var windSpeed = 0
    var aqiSuggestDesc = ""//空气污染程度
}
