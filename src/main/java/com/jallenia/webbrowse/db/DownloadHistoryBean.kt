/*
 * Stores one download-history row with its date, file name and url, an Int status that defaults to
 * 0, and a save path that defaults to empty.
 */
package com.jallenia.webbrowse.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.jallenia.webbrowse.bean.DownloadFileType

/**
 * The body field fileType is not stored, so every loaded row starts as DownloadFileType.other.
 */
@Entity(tableName = "download_history_info")
data class DownloadHistoryBean(
    @PrimaryKey
    var id: Long? = null,
    var date: Long,
    var status: Int = 0,
    var loadPath: String = "",
    var fileName: String,
    var url:String
){

    // 文件类型
    @Ignore
    var fileType = DownloadFileType.other

}
