/*
 * Stores one browse-log row with its date, title and url, plus an Int collection flag that
 * defaults to 0.
 */
package com.jallenia.webbrowse.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "browse_log_info")
data class BrowseLogBean(

    @PrimaryKey
    var id: Long? = null,
    var date: Long,
    var title: String,
    var url: String,
    var isCollection: Int = 0
){

    /**
     * Not a column, so it is false after each load; declared in the body, it is also left out of
     * equals and copy.
     */
    @Ignore
    var isShowDate = false

    @Ignore
    var dateStr = ""

}
