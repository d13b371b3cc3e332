/*
 * Thin facade over PlaceDao: each query passes its arguments straight through and returns the
 * DAO's list unchanged. The database and DAO are looked up lazily, so nothing opens the database
 * until the first query. After that, every query reuses the same DAO.
 */
package com.jallenia.weather.ui.city.dao

import com.jallenia.weather.base.data.model.Place

object PlaceHelper {

    /**
     * Resolved on first access only, and shared by every query in this object.
     */
    private val placeDataBase: PlaceDataBase by lazy {
        PlaceDataBase.getInstance()
    }

    private val placeDao: PlaceDao by lazy {
        placeDataBase.placeDao()
    }

    fun queryPlaceById(areaId: Int): List<Place> {
        return placeDao.queryPlaceById(areaId)
    }

    fun queryPlaceByLevel(level: String): List<Place> {
        return placeDao.queryPlaceByLevel(level)
    }

    /**
     * lon, lat and range are handed to the DAO unchanged.
     */
    fun queryPlaceByLocation(lon: Double, lat: Double, range: Double): List<Place> {
        return placeDao.queryPlaceByLocation(lon, lat, range)
    }

    fun queryPlaceByName(name: String): List<Place> {
        return placeDao.queryPlaceByName(name)
    }

    fun queryPlaceByParentId(id: String): List<Place> {
        return placeDao.queryPlaceByParentId(id)
    }

}
