/*
 * Builds a string map from a saved address's area id and coordinates and returns the API's
 * todaySkycon response for it unchanged.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.MyAddressBean
import com.jallenia.weather.base.data.bean.WeatherShortBean
import com.jallenia.weather.base.data.net.BaseResponse
import com.jallenia.weather.base.data.net.getApi

/**
 * 通过地址获取天气
 *
 * @param place  地址
 * @return       WeatherShortBean
 */
suspend fun getPlaceByIdWeather(place: MyAddressBean.ItemAddressBean): BaseResponse<WeatherShortBean> {
    val map = hashMapOf<String,String>()
    // The map holds only strings, so the numeric areaId is converted to text.
    map.put("cityId",place.areaId.toString())
    map.put("lon",place.lon)
    map.put("lat",place.lat)
    return getApi().todaySkycon(map)
}
