/*
 * Room queries over the place table; each returns a list, which is empty when no row matches.
 */
package com.jallenia.weather.ui.city.dao

import androidx.room.Dao
import androidx.room.Query
import com.jallenia.weather.base.data.model.Place

@Dao
interface PlaceDao {
    @Query("SELECT * FROM place WHERE id = :id")
    fun queryPlaceById(id: Int): List<Place>

    @Query("SELECT * FROM place WHERE level = :level")
    fun queryPlaceByLevel(level: String): List<Place>

    /** Places within range degrees of the point (longitude first), in both directions; finer levels first. */
    @Query(
        "SELECT * FROM place WHERE CAST(lon AS REAL) BETWEEN :lon - :range AND :lon + :range" +
            " AND CAST(lat AS REAL) BETWEEN :lat - :range AND :lat + :range ORDER BY level DESC, id"
    )
    /**
     * With lon 116.4, lat 39.9 and range 0.5, the box is 115.9 to 116.9 by 39.4 to 40.4, bounds
     * included. level sorts as text.
     */
    fun queryPlaceByLocation(lon: Double, lat: Double, range: Double): List<Place>

    /**
     * Matches the given name anywhere within a place's name.
     */
    @Query("SELECT * FROM place WHERE name LIKE '%' || :name || '%'")
    fun queryPlaceByName(name: String): List<Place>

    @Query("SELECT * FROM place WHERE parentId = :parentId")
    fun queryPlaceByParentId(parentId: String): List<Place>
}
