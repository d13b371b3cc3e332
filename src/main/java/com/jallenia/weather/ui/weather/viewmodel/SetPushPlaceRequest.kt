/*
 * Sends the chosen push location to the API's setChooseCity call. The id, level and coordinates
 * pass straight through, the four place names are read from their holders, and all of them go into
 * one string map that runs inside execute, whose Result is returned.
 */
package com.jallenia.weather.ui.weather.viewmodel

import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.execute
import com.jallenia.weather.base.data.net.getApi
import unnamed.ValueHolder

/**
 * 设置推送地点
 */
suspend fun setPushPlaceRequest(
    chooseCityId: String,
    chooseCityLevel: String,
    chooseProvinceName: ValueHolder<String>,
    chooseCityName: ValueHolder<String>,
    chooseAreaName: ValueHolder<String>,
    chooseStreetName: ValueHolder<String>,
    chooseLon: String,
    chooseLat: String,
): Result<Any?> = execute {
    val map = hashMapOf<String, String>()
    kotlin.run {
        map.put("chooseCityId", chooseCityId)
        map.put("chooseCityLevel", chooseCityLevel)
        // Each name is read from its holder only when this block runs.
        map.put("chooseProvinceName", chooseProvinceName.value)
        map.put("chooseCityName", chooseCityName.value)
        map.put("chooseAreaName", chooseAreaName.value)
        map.put("chooseStreetName", chooseStreetName.value)
        map.put("chooseLon", chooseLon)
        map.put("chooseLat", chooseLat)
    }
    getApi().setChooseCity(map)
}
