/*
 * Maps rows of the place table for Room; only the fields without @Ignore are columns.
 */
package com.jallenia.weather.base.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A place of the city database (asset database/city.db, table "place"): level 1 province,
 * 2 city, 3 district; coordinates as text. parentName and distance are filled in by callers.
 */
@Entity(tableName = "place")
class Place {
    @PrimaryKey
    var id: Int = 0
    var name: String = ""
    var level: String? = null
    var lon: String? = null
    var lat: String? = null
    var parentId: String? = null

    @Ignore
    var parentName: String? = null

    @Ignore
    var distance: Double = 0.0
}
