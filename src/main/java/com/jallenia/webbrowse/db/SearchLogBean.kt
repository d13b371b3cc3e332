/*
 * Stores one search-log row with its date, title and url.
 */
package com.jallenia.webbrowse.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "search_log_info")
data class SearchLogBean(

    @PrimaryKey
    var id: Long? = null,
    var date: Long,
    var title: String,
    var url: String
){

    /**
     * Not a column, so it is empty after each load.
     */
    @Ignore
    var searchStr = ""

}
