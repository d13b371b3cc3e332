/*
 * Room queries over browse_log_info, where favourites are rows with isCollection 1. Lists come
 * newest first by date, and the counts let callers test whether a url is stored or starred.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jallenia.webbrowse.db.BrowseLogBean

/**
 * Browse history and favourites (browse_log_info); BrowseDatabase hands it out as
 * browseLogDao().
 */
@Dao
interface BrowseLogDao {
    /**
     * Every row, favourites included.
     */
    @Query("select * from browse_log_info ORDER BY date DESC")
    fun getAll(): List<BrowseLogBean>

    /**
     * Favourites only (isCollection = 1), newest first.
     */
    @Query("select * from browse_log_info WHERE isCollection = :collection ORDER BY date DESC")
    fun getAllSorted(collection: Int = 1): List<BrowseLogBean>

    /**
     * The newest entry only; an empty list when there is no history.
     */
    @Query("select * from browse_log_info ORDER BY date DESC LIMIT 1")
    fun recentLogs(): List<BrowseLogBean>

    @Query("select count(*) FROM browse_log_info WHERE url = :url AND isCollection = :collection")
    fun countCollected(url: String, collection: Int = 1): Int

    @Query("select count(*) FROM browse_log_info WHERE url = :url")
    fun countByUrl(url: String): Int

    /**
     * Removes every row with that url, whether starred or not.
     */
    @Query("DELETE FROM browse_log_info WHERE url = :url")
    fun deleteByUrl(url: String)

    @Query("DELETE FROM browse_log_info")
    fun deleteAll()

    /**
     * No conflict strategy is given, so Room's default ABORT makes an insert that clashes with a
     * stored key throw.
     */
    @Insert
    fun insert(vararg browseLogBean: BrowseLogBean)

    /**
     * Rows that already have an id replace the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(browseLogBeans: List<BrowseLogBean>)
}
