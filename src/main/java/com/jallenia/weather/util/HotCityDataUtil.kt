/*
 * Loads the hot-city list from the bundled json/hot_city.json asset and parses it with Gson into
 * Place objects.
 */
package com.jallenia.weather.util

import com.jallenia.weather.base.data.model.Place
import com.google.gson.Gson

import com.google.gson.reflect.TypeToken

object HotCityDataUtil {
    private val jsonString: String
        get() = FileUtil.ReadAsset("json/hot_city.json")


    private fun parsePlaceArray(): List<Place> {
        return Gson().fromJson(
            jsonString,
                object : TypeToken<List<Place>>() {}.getType()
        )
    }

    /**
     * Every access rereads the asset and parses it again; nothing is cached between calls.
     */
    val hotCityPlace: List<Place>
        get() = parsePlaceArray()



}
