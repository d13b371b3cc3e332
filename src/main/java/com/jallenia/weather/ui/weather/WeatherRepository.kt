/*
 * Gathers the weather screen's data sources behind one class. Lunar dates come from DateHelper and
 * places from the local PlaceHelper database. Today's short weather comes from the network API,
 * and the push city is set through setPushPlaceRequest. The date and place lookups delegate
 * directly. The suspend place queries switch no dispatcher themselves, so they run on the calling
 * coroutine's thread.
 */
package com.jallenia.weather.ui.weather

import com.jallenia.weather.base.base.BaseDao
import com.jallenia.weather.base.base.BaseRepository
import com.jallenia.weather.base.data.model.LunarDate
import com.jallenia.weather.base.data.bean.WeatherShortBean
import com.jallenia.weather.base.data.model.Place
import com.jallenia.weather.base.data.net.BaseResponse
import com.jallenia.weather.base.data.net.Result
import com.jallenia.weather.base.data.net.getApi
import com.jallenia.weather.ui.weather.viewmodel.setPushPlaceRequest
import com.jallenia.weather.ui.city.dao.PlaceHelper
import com.jallenia.weather.util.helper.DateHelper
import unnamed.ValueHolder

class WeatherRepository : BaseRepository<BaseDao>() {

    fun queryDateByDay(year: String, month: String, day: String): List<LunarDate> {
        return DateHelper.queryDateByDay(year, month, day)
    }

    fun queryDateById(dateId: Int): List<LunarDate> {
        return DateHelper.queryDateById(dateId)
    }

    fun queryDateByIdNextArea(dateId: Int, limit: Int): List<LunarDate> {
        return DateHelper.queryDateByIdNextArea(dateId, limit)
    }

    suspend fun queryPlaceById(areaId: Int): List<Place> {
        return PlaceHelper.queryPlaceById(areaId)
    }

    suspend fun queryPlaceByPosition(
        lon: Double,
        lat: Double,
        range: Double
    ): List<Place> {
        return PlaceHelper.queryPlaceByLocation(lon, lat, range)
    }

    /** Today's short weather at the coordinates. */
    suspend fun placeByIdWeather(lon: String, lat: String): BaseResponse<WeatherShortBean> =
        getApi().todaySkycon(hashMapOf("lon" to lon, "lat" to lat))

    /** Sets the push city on the back end; a failed request throws. */
    suspend fun setPushConfig(
        areaId: String, areaLevel: String, level1Name: String, level2Name: String,
        level3Name: String, level4Name: String, lon: String, lat: String
    ) {
        // Wraps each area-level name in a ValueHolder, the form setPushPlaceRequest takes for the
        // four names.
        fun holder(name: String) = ValueHolder<String>().apply { value = name }
        // Sends the push city with the area id, level, four names and coordinates in this order.
        val result = setPushPlaceRequest(
            areaId, areaLevel, holder(level1Name), holder(level2Name), holder(level3Name), holder(level4Name), lon, lat
        )
        // Turns a Result.Error into a thrown exception so callers handle failure with try/catch;
        // any other result returns normally.
        if (result is Result.Error) throw result.exception
    }
}
