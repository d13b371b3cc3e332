/*
 * Room DAO over the download history table: getAll returns every row, and insert writes records
 * with REPLACE on conflict.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jallenia.webbrowse.db.DownloadHistoryBean;

import java.util.List;

/**
 * Download history (download_history_info); BrowseDatabase hands it out as downloadHistoryDao().
 */
@Dao
public interface DownloadHistoryDao {
    /**
     * Sorted by date descending, so the latest download comes first; an empty table yields an
     * empty list.
     */
    @Query("select * from download_history_info ORDER BY date DESC")
    List<DownloadHistoryBean> getAll();

    /**
     * A record that already has an id replaces its stored row; the ids come back in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(DownloadHistoryBean... records);
}
