/*
 * Room data-access methods for the search_log_info table: newest-first reads, inserts, updates and
 * deletes, with url as the key for counting and removing entries.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.jallenia.webbrowse.db.SearchLogBean

import java.util.ArrayList

@Dao
interface SearchLogDao {
    @Query("select * from search_log_info ORDER BY date DESC LIMIT :size")
    fun getRecentLogs(size:Int):List<SearchLogBean>

    @Insert
    fun insert(vararg searchLogBean: SearchLogBean)

    @Update
    fun update(vararg searchLogBean: SearchLogBean)

    @Query("DELETE FROM search_log_info")
    fun deleteAll()

    /**
     * LIKE matches the argument as given, so callers must add % wildcards for a substring search;
     * at most the 10 newest rows are returned.
     */
    @Query("select * from search_log_info WHERE title LIKE :title ORDER BY date DESC LIMIT 10")
    fun findByKeyword(title:String):List<SearchLogBean>

    @Query("select count(*) FROM search_log_info WHERE url==:url")
    fun countByUrl(url:String):Int

    @Query("DELETE FROM search_log_info WHERE url=:url")
    fun deleteByUrl(url:String)

}
