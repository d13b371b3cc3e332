/*
 * Room database at schema version 1 over four entity tables; Room generates this class and its DAO
 * getters, which callers use to read and write download, browse and search rows.
 */
package com.jallenia.webbrowse.db

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BrowseLogDao
import unnamed.DownloadHistoryDao
import unnamed.SearchLogDao

@Database(entities = [DownloadHistoryBean::class, SearchLogBean::class, BrowseLogBean::class,
    ShieldUrlBean::class], version = 1)
abstract class BrowseDatabase : RoomDatabase(){

    abstract fun downloadHistoryDao(): DownloadHistoryDao
    abstract fun browseLogDao(): BrowseLogDao
    abstract fun searchLogDao(): SearchLogDao
}
