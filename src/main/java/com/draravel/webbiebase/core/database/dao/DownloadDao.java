package com.draravel.webbiebase.core.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import com.draravel.webbiebase.core.database.entity.DownloadItem;

import java.util.List;

@Dao
public interface DownloadDao {

    @Insert
    List<Long> insertAll(List<DownloadItem> downloadItems);

    @Upsert
    long update(DownloadItem downloadItem);

    /**
     * Changes only a row whose primary key matches; unlike update(), nothing is inserted when no
     * row matches.
     */
    @Update
    void updateWithoutUpsert(DownloadItem downloadItem);

    @Query("SELECT * FROM downloads ORDER BY lastTouch DESC")
    LiveData<List<DownloadItem>> getAllDownloads();

    /**
     * Queued rows are those with lastTouch 0; id breaks ties so rows that share a directory and
     * prefixes keep a stable order.
     */
    @Query("SELECT * FROM downloads WHERE lastTouch = 0 ORDER BY downloadDir ASC, pathPrefix ASC, filenamePrefix, id ASC")
    LiveData<List<DownloadItem>> getAllQueuedDownloads();

    /**
     * Active means touched at least once and not in a final status; the most recently touched come
     * first.
     */
    @Query("SELECT * FROM downloads WHERE lastTouch != 0 AND status != 'COMPLETED' AND status != 'CANCELED' ORDER BY lastTouch DESC")
    List<DownloadItem> getActiveDownloadsList();

    /**
     * Each call returns a new list, not LiveData.
     */
    @Query("SELECT * FROM downloads WHERE status != 'COMPLETED' AND status != 'DELETED' or status = null")
    List<DownloadItem> getIncompleteDownloadsList();

    @Query("SELECT * FROM downloads WHERE id = :id")
    DownloadItem getDownloadById(long id);

    @Query("UPDATE downloads SET downloadDir = :downloadPath WHERE id = :downloadId")
    void updateDownloadPathById(long downloadId, String downloadPath);

    @Query("DELETE FROM downloads WHERE id = :id")
    void delete(long id);

    @Query("SELECT status FROM downloads WHERE id = :downloadId")
    String getStatus(long downloadId);

}
