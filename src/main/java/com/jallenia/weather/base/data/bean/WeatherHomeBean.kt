/*
 * Holds a place's home weather as mutable lists and nested beans, all non-null with empty or zero
 * defaults, so readers need no null checks.
 */
package com.jallenia.weather.base.data.bean

/**
 * The home weather of a place: realtime data, hourly forecast and the daily list (index 0 is
 * yesterday, 1 today). The four chart bounds are set by the view model from the daily list.
 */
class WeatherHomeBean {
    var weatherDailyList: MutableList<ItemDailyBean> = mutableListOf()
    var hourlyList: MutableList<ItemHourBean> = mutableListOf()
    var realtimeData: RealTimeBean = RealTimeBean()
    /**
     * maxTop through minBottom stay zero until the view model computes them from weatherDailyList.
     */
    var maxTop: Int = 0
    var minTop: Int = 0
    var maxBottom: Int = 0
    var minBottom: Int = 0

    /** skycon is a status key such as "CLEAR_DAY"; aqiEnum 1..6; windSpeed a wind level. */
    class RealTimeBean {
        /**
         * temperature and humidity are text, unlike the integer temperatures of the daily and
         * hourly items.
         */
        var temperature: String = ""
        var skycon: String = ""
        var aqiEnum: Int = 0
        var windSpeed: Int = 0
        var windDirection: String = ""
        var humidity: String = ""
        var alertShortTitle: String = ""
        /**
         * lifeList follows the order of Constants.LIFE_NAME, so lifeList[i] pairs with
         * LIFE_NAME[i].
         */
        var lifeList: MutableList<LifeInfoBean> = mutableListOf()
    }

    /** Skycons as numbers (WeatherStatusUtil), airQuality as aqiEnum, wind levels. */
    class ItemDailyBean {
        var maxTemperature: Int = 0
        var minTemperature: Int = 0
        var morningSkyconNum: Int = 0
        var afternoonSkyconNum: Int = 0
        var airQuality: Int = 0
        var windDescNum: Int = 0
        var maxWind: Int = 0
        var minWind: Int = 0
    }

    class ItemHourBean {
        var time: String = ""
        var temperature: Int = 0
        var skycon: String = ""
    }
}
