/*
 * Holds a single process-wide BrowseDatabase reference and its fixed file name; the one instance
 * is created lazily under synchronization on first access.
 */
package unnamed

import com.jallenia.webbrowse.db.BrowseDatabase

class DatabaseHolder private constructor() {
    val dbName: String = "browse.db"
    /**
     * Starts null and is only read here, so getDatabase returns null until a caller assigns it.
     */
    var database: BrowseDatabase? = null
    @JvmName("databaseOf") fun getDatabase() = database

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DatabaseHolder() }
        val instance: DatabaseHolder
            get() = lazyInstance.value
        @JvmName("instanceOf") fun getInstance() = instance
    }
}
