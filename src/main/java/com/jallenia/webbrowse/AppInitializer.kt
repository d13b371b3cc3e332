/*
 * Sets up browser storage when App Startup runs it. It forces creation of the SharedHolder
 * singleton, initialises MMKV under files/mmkv, builds the Room BrowseDatabase only once, and
 * starts loading download history on the IO dispatcher.
 */
package com.jallenia.webbrowse

import android.content.Context
import androidx.room.Room
import androidx.startup.Initializer
import com.jallenia.webbrowse.db.BrowseDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DatabaseHolder
import unnamed.DownloadTaskHolder
import unnamed.IoDispatcherHolder
import com.tencent.mmkv.MMKVLogLevel
import unnamed.QueueAppender
import unnamed.SharedHolder
import unnamed.downloadHistory

class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {

        SharedHolder.instance
        MMKV.initialize(context, context.filesDir.absolutePath+"/mmkv", MMKVLogLevel.LevelInfo)
        val databaseHolder = DatabaseHolder.instance
        // The database is built only when the holder has none, so a second create call reuses the
        // same database.
        if (databaseHolder.database == null) {
            databaseHolder.database =
                Room.databaseBuilder(context, BrowseDatabase::class.java, databaseHolder.dbName).build()
        }

        // 使用 DownloadTaskHolder 单例
        val queueAppender = QueueAppender(DownloadTaskHolder.instance)
        // The scope is not kept, so create returns at once while downloadHistory runs in the
        // background.
        CoroutineScope(IoDispatcherHolder.instance).launch {
            downloadHistory(context, queueAppender)
        }

    }


    /**
     * An empty list means this initializer has no ordering dependency on other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // 如果你的组件启动需要依赖于其他组件，需要在这儿声明依赖
        // 不同的组件，通过这种方式来声明依赖顺序，以保证Init的顺序
        return mutableListOf()
    }

}
