/*
 * Gets a place entry for a location by passing the longitude, latitude, place name and id to
 * getLocalPlaceByLocation.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.bean.MyAddressBean

/** 获取当前定位地址 */
internal suspend fun WeatherViewModel.locationPlaceLookup(
    lon: String,
    lat: String,
    placeName: String,
    placeId: Int
): MyAddressBean.ItemAddressBean {
    return getLocalPlaceByLocation(lon, lat, placeName, placeId)
}
