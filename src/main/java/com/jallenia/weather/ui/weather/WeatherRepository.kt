package com.jallenia.weather.ui.weather

import com.jallenia.weather.base.base.BaseDao
import com.jallenia.weather.base.base.BaseRepository
import com.jallenia.weather.base.data.model.LunarDate
import com.jallenia.weather.base.data.model.Place
import com.jallenia.weather.ui.city.dao.PlaceHelper
import com.jallenia.weather.util.helper.DateHelper

/**
 * Delegates date queries to DateHelper and place queries to PlaceHelper. The suspend functions
 * call the DAO directly without switching context, so callers choose the dispatcher.
 */
class WeatherRepository : BaseRepository<BaseDao>() {

    fun queryDateByDay(year: String, month: String, day: String): List<LunarDate> {
        return DateHelper.queryDateByDay(year, month, day)
    }

    fun queryDateById(dataId: Int): List<LunarDate> {
        return DateHelper.queryDateById(dataId)
    }

    fun queryDateByIdNextArea(areaId: Int, maxId: Int): List<LunarDate> {
        return DateHelper.queryDateByIdNextArea(areaId, maxId)
    }

    suspend fun queryPlaceById(areaId: Int): List<Place> {
        return PlaceHelper.queryPlaceById(areaId)
    }

    /**
     * Coordinates and range go to queryPlaceByLocation unchanged.
     */
    suspend fun queryPlaceByPosition(
        lan: Double,
        lon: Double,
        range: Double
    ): List<Place> {
        return PlaceHelper.queryPlaceByLocation(lan, lon, range)
    }
}
