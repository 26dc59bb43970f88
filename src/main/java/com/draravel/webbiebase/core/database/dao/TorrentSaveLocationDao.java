/*
 * Declares the Room insert, update, delete and select operations on torrent_save_location_table,
 * whose primary key is info_hash.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;

import java.util.List;

/**
 * Where each torrent's data is to be moved once it finishes, keyed by info hash.
 */
@Dao
public interface TorrentSaveLocationDao {

    /**
     * REPLACE: inserting an info hash that already has a row overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TorrentSaveLocation torrentSaveLocation);

    /**
     * Matches the row by info_hash; an entity with no stored row changes nothing.
     */
    @Update
    void update(TorrentSaveLocation torrentSaveLocation);

    @Query("DELETE from torrent_save_location_table WHERE info_hash == :infoHash")
    void deleteByInfoHash(String infoHash);

    /**
     * Removes every row whose current_state equals the given value.
     */
    @Query("DELETE from torrent_save_location_table WHERE current_state == :state")
    void deleteAllByState(int state);

    /**
     * Returns null when no row has this info hash.
     */
    @Query("SELECT * from torrent_save_location_table WHERE info_hash == :infoHash")
    TorrentSaveLocation getTorrentByInfoHash(String infoHash);

    /**
     * The list holds zero or one row, because info_hash is the primary key.
     */
    @Query("SELECT * from torrent_save_location_table WHERE info_hash == :infoHash")
    LiveData<List<TorrentSaveLocation>> getTorrentByInfoHashLiveData(String infoHash);

    @Query("SELECT * from torrent_save_location_table")
    LiveData<List<TorrentSaveLocation>> getAllTorrents();
}
