/*
 * Declares the Room database over four entity tables and hands out one shared instance per
 * process, built lazily under a lock. Callers reach each table through the abstract DAO getters on
 * that instance.
 */
package com.draravel.webbiebase.core.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.draravel.webbiebase.core.database.dao.DownloadDao;
import com.draravel.webbiebase.core.database.dao.PlaybackHistoryDao;
import com.draravel.webbiebase.core.database.dao.SearchHistoryDao;
import com.draravel.webbiebase.core.database.dao.TorrentSaveLocationDao;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;
import com.draravel.webbiebase.core.database.entity.SearchHistoryItem;
import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;

/**
 * The app's database: web downloads, playback and search history, and torrent save locations.
 * WebbieDatabase_Impl holds what Room generates from this class.
 */
@Database(entities = {DownloadItem.class, PlaybackHistoryItem.class, SearchHistoryItem.class, TorrentSaveLocation.class},
        version = 1, exportSchema = false)
public abstract class WebbieDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "webbie_database";

    // volatile makes the fully built instance visible to threads that read it outside the lock.
    private static volatile WebbieDatabase instance;

    public abstract DownloadDao downloadDao();

    public abstract PlaybackHistoryDao playbackHistoryDao();

    public abstract SearchHistoryDao searchHistoryDao();

    public abstract TorrentSaveLocationDao torrentSaveLocationDao();

    // The context matters only on the first call; later calls return the existing instance
    // whatever context they pass.
    public static WebbieDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (WebbieDatabase.class) {
                if (instance == null) {
                    // Stores the application context rather than the caller's, so the long-lived
                    // database does not keep an activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), WebbieDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
