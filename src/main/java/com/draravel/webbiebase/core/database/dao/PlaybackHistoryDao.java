/*
 * Declares Room access to playback_history, where deletes by id match on lastUpdated:
 * conflict-skipping inserts, a pattern lookup by primary URI, oldest-entry trimming, a count, and
 * two observable lists.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;

import java.util.List;

@Dao
public interface PlaybackHistoryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(PlaybackHistoryItem playbackHistoryItem);

    /**
     * LIKE treats % and _ in the argument as wildcards.
     */
    @Query("SELECT * from playback_history WHERE `uriPrimary` COLLATE NOCASE LIKE :uriPrimary")
    List<PlaybackHistoryItem> getByPrimaryUri(final String uriPrimary);

    @Query("DELETE FROM playback_history")
    void deleteAll();

    /**
     * Every row sharing the smallest lastUpdated is removed, so a tie deletes more than one row.
     */
    @Query("DELETE FROM playback_history WHERE lastUpdated = (SELECT lastUpdated FROM playback_history ORDER BY lastUpdated ASC LIMIT 1)")
    void deleteLastItem();

    @Query("DELETE FROM playback_history WHERE lastUpdated = :lastUpdated")
    void deleteById(long lastUpdated);

    @Query("SELECT count(*) from playback_history")
    int getAllCount();

    @Query("SELECT * from playback_history ORDER BY lastUpdated DESC")
    LiveData<List<PlaybackHistoryItem>> getAllLiveData();

    /**
     * Example: resumeTime 2000 with duration 6000 leaves 4000 and is skipped; duration 8000 leaves
     * 6000 and is kept.
     */
    @Query("SELECT * from playback_history WHERE resumeTime > 1000 AND duration - resumeTime > 5000 ORDER BY lastUpdated DESC LIMIT 3")
    LiveData<List<PlaybackHistoryItem>> getAllForResumptionLiveData();

}
