/*
 * Pairs a place with its weather; both start as empty default objects, never null.
 */
package com.jallenia.weather.base.data.bean

/** The basic reload's data: the selected place and its home weather. */
class HomeWeatherBasicData {
    var selectPlace: MyAddressBean.ItemAddressBean = MyAddressBean.ItemAddressBean()
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean()
}
