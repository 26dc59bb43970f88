/*
 * Implements WebbieDatabase through Room's open delegate. The delegate creates and drops the four
 * tables and, on open, checks that each table's columns match the expected schema. The tables are
 * registered with the invalidation tracker so that LiveData queries refresh after writes. Each DAO
 * is built once on first request and cached in a volatile field. The column lists in
 * createAllTables and onValidateSchema describe the same schema and must change together, or
 * opening the database fails validation.
 */
package com.draravel.webbiebase.core.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.draravel.webbiebase.core.database.dao.DownloadDao;
import com.draravel.webbiebase.core.database.dao.DownloadDao_Impl;
import com.draravel.webbiebase.core.database.dao.PlaybackHistoryDao;
import com.draravel.webbiebase.core.database.dao.PlaybackHistoryDao_Impl;
import com.draravel.webbiebase.core.database.dao.SearchHistoryDao;
import com.draravel.webbiebase.core.database.dao.SearchHistoryDao_Impl;
import com.draravel.webbiebase.core.database.dao.TorrentSaveLocationDao;
import com.draravel.webbiebase.core.database.dao.TorrentSaveLocationDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The schema of WebbieDatabase (version 1) and its DAOs, each made once on first use.
 */
public final class WebbieDatabase_Impl extends WebbieDatabase {
  /**
   * Cached DAO; volatile lets the unlocked null check in downloadDao see a fully built object.
   */
  private volatile DownloadDao _downloadDao;

  private volatile PlaybackHistoryDao _playbackHistoryDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile TorrentSaveLocationDao _torrentSaveLocationDao;

  /**
   * Written into room_master_table when the tables are created, and passed to Room as both the
   * identity hash and the legacy identity hash that it checks on open.
   */
  private static final String IDENTITY_HASH = "5b0c7f3d4a8e2c1f9d6b3e7a0c4f8d21";

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 matches the version declared on WebbieDatabase.
    return new RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // format, audioPreferences and videoPreferences are TEXT columns, so those fields are held
        // as strings in the database.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `author` TEXT, `thumb` TEXT, `duration` TEXT, `type` TEXT, `format` TEXT, `container` TEXT, `downloadFolder` TEXT, `downloadPath` TEXT, `website` TEXT, `downloadSize` TEXT, `audioPreferences` TEXT, `videoPreferences` TEXT, `saveThumb` INTEGER NOT NULL, `status` TEXT, `saveToGallery` INTEGER NOT NULL)");
        // The primary key here is lastUpdated, an autoincrement integer; the table has no separate
        // id column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `playback_history` (`lastUpdated` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `uriPrimary` TEXT, `uriSecondary` TEXT, `uriSubtitle` TEXT, `resumeTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
        // id is the primary key without AUTOINCREMENT, so each insert stores the id the entity
        // carries.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER NOT NULL, `query` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `torrent_save_location_table` (`info_hash` TEXT NOT NULL, `name` TEXT NOT NULL, `size` REAL NOT NULL, `move_uri` TEXT NOT NULL, `move_path` TEXT NOT NULL, `current_state` INTEGER NOT NULL, `info` TEXT, PRIMARY KEY(`info_hash`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, id 42, holding the hash, so running this again
        // adds no duplicate.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops only the four entity tables; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `downloads`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `playback_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `torrent_save_location_table`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Attaches the invalidation tracker to this connection on every open, so writes can notify
        // observers.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs before Room applies any migration.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each row reads {column name, SQL type, not-null flag, primary key position}. For example
        // {"saveThumb","INTEGER","1","0"} is a NOT NULL column outside the key, and
        // {"id","INTEGER","1","1"} is the first key column.
        final String[][] _downloads = {{"id", "INTEGER", "1", "1"}, {"url", "TEXT", "0", "0"},
            {"title", "TEXT", "0", "0"}, {"author", "TEXT", "0", "0"}, {"thumb", "TEXT", "0", "0"},
            {"duration", "TEXT", "0", "0"}, {"type", "TEXT", "0", "0"}, {"format", "TEXT", "0", "0"},
            {"container", "TEXT", "0", "0"}, {"downloadFolder", "TEXT", "0", "0"},
            {"downloadPath", "TEXT", "0", "0"}, {"website", "TEXT", "0", "0"},
            {"downloadSize", "TEXT", "0", "0"}, {"audioPreferences", "TEXT", "0", "0"},
            {"videoPreferences", "TEXT", "0", "0"}, {"saveThumb", "INTEGER", "1", "0"},
            {"status", "TEXT", "0", "0"}, {"saveToGallery", "INTEGER", "1", "0"}};
        final String[][] _playbackHistory = {{"lastUpdated", "INTEGER", "1", "1"},
            {"title", "TEXT", "0", "0"}, {"uriPrimary", "TEXT", "0", "0"},
            {"uriSecondary", "TEXT", "0", "0"}, {"uriSubtitle", "TEXT", "0", "0"},
            {"resumeTime", "INTEGER", "1", "0"}, {"duration", "INTEGER", "1", "0"}};
        final String[][] _searchHistory = {{"id", "INTEGER", "1", "1"}, {"query", "TEXT", "0", "0"}};
        final String[][] _torrentSaveLocation = {{"info_hash", "TEXT", "1", "1"},
            {"name", "TEXT", "1", "0"}, {"size", "REAL", "1", "0"}, {"move_uri", "TEXT", "1", "0"},
            {"move_path", "TEXT", "1", "0"}, {"current_state", "INTEGER", "1", "0"},
            {"info", "TEXT", "0", "0"}};
        final Map<String, String[][]> _tables = new HashMap<String, String[][]>();
        _tables.put("downloads", _downloads);
        _tables.put("playback_history", _playbackHistory);
        _tables.put("search_history", _searchHistory);
        _tables.put("torrent_save_location_table", _torrentSaveLocation);
        // A HashMap has no fixed order, so when several tables differ, the one named in the
        // failure message can vary.
        for (Map.Entry<String, String[][]> _table : _tables.entrySet()) {
          final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
          for (String[] _column : _table.getValue()) {
            // "1".equals turns the flag into a boolean and the last entry becomes the key
            // position; no column has a default value.
            _columns.put(_column[0], new TableInfo.Column(_column[0], _column[1], "1".equals(_column[2]),
                Integer.parseInt(_column[3]), null, TableInfo.CREATED_FROM_ENTITY));
          }
          // Expects no foreign keys and no indices, so adding either to a table also needs a
          // change here.
          final TableInfo _info = new TableInfo(_table.getKey(), _columns,
              new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          // Reads the table as it exists on this connection. If the table is missing, the result
          // does not equal the expected info, so validation fails.
          final TableInfo _existing = TableInfo.read(connection, _table.getKey());
          if (!_info.equals(_existing)) {
            // Stops at the first table that differs and reports the expected and found schemas
            // side by side.
            return new RoomOpenDelegate.ValidationResult(false, _table.getKey() + "(" + _table.getKey()
                + ").\n Expected:\n" + _info + "\n Found:\n" + _existing);
          }
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: the schema has no FTS shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // Listing all four tables lets LiveData queries on any of them re-run after that table
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloads", "playback_history", "search_history", "torrent_save_location_table");
  }

  @Override
  public void clearAllTables() {
    // Removes the rows of the four tables but keeps the tables themselves.
    super.performClear(false, "downloads", "playback_history", "search_history", "torrent_save_location_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the converters it needs; SearchHistoryDao's list is empty.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaybackHistoryDao.class, PlaybackHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TorrentSaveLocationDao.class, TorrentSaveLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside synchronized(this) stops two threads from each building a DAO. The other DAO getters
    // below follow the same pattern.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public PlaybackHistoryDao playbackHistoryDao() {
    if (_playbackHistoryDao != null) {
      return _playbackHistoryDao;
    } else {
      synchronized(this) {
        if(_playbackHistoryDao == null) {
          _playbackHistoryDao = new PlaybackHistoryDao_Impl(this);
        }
        return _playbackHistoryDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public TorrentSaveLocationDao torrentSaveLocationDao() {
    if (_torrentSaveLocationDao != null) {
      return _torrentSaveLocationDao;
    } else {
      synchronized(this) {
        if(_torrentSaveLocationDao == null) {
          _torrentSaveLocationDao = new TorrentSaveLocationDao_Impl(this);
        }
        return _torrentSaveLocationDao;
      }
    }
  }
}
