package com.jallenia.weather.ui.weather.viewmodel

/**
 * 获取定位地址
 *
 * @return     定位对应的 MyAddressBean.ItemAddressBean
 */
suspend fun WeatherViewModel.getLocationPlace(
    lon: String,
    lat: String,
    placeName: String,
    placeId: Int
) = getLocalPlaceByLocation(lon, lat, placeName, placeId)
