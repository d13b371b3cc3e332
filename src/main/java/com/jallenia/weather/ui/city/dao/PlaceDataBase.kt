/*
 * Room database holding the Place table, handed out through placeDao(). The instance is built
 * once, behind a double-checked lock on the class. AppEnv.context is read only on that first
 * build, which seeds the file from the packaged city database asset.
 */
package com.jallenia.weather.ui.city.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.jallenia.weather.base.data.model.Place

import unnamed.AppEnv

@Database(entities = [Place::class], version = 1, exportSchema = false)
abstract class PlaceDataBase : RoomDatabase() {

    abstract fun placeDao(): PlaceDao

    companion object {

        private var INSTANCE: PlaceDataBase? = null

        fun getInstance(): PlaceDataBase {
            if (INSTANCE == null) {
                synchronized(PlaceDataBase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE =
                            Room.databaseBuilder(AppEnv.context, PlaceDataBase::class.java, "database_city.db")
                                .createFromAsset("database/city.db")
                                .build()
                    }
                }

            }
            return INSTANCE!!
        }
    }
}
