/*
 * Stores one url with its date in the browse_shield_info table.
 */
package com.jallenia.webbrowse.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "browse_shield_info")
data class ShieldUrlBean(
    @PrimaryKey
    var id: Long? = null,
    var date: Long,
    var url:String
)
