/*
 * Implements PlaybackHistoryDao by running each query as a prepared statement over one shared
 * RoomDatabase. Writes go through DBUtil.performBlocking inside a transaction, one-shot reads run
 * read-only without one, and the two list queries are wrapped by the invalidation tracker so their
 * LiveData re-runs when playback_history changes. The insert adapter built once in the constructor
 * binds entity fields by position, and each read maps rows back into PlaybackHistoryItem through
 * column indices looked up by name. Each statement is closed in a finally block.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.draravel.webbiebase.core.database.entity.PlaybackHistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * insert, getByPrimaryUri, the deletes and getAllCount finish their database work before
 * returning; only the two LiveData methods return before any query runs.
 */
public final class PlaybackHistoryDao_Impl implements PlaybackHistoryDao {
  /**
   * Used for every connection, transaction and invalidation tracker lookup in this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; its bind positions must stay in step with the column
   * list in createQuery.
   */
  private final EntityInsertAdapter<PlaybackHistoryItem> __insertAdapterOfPlaybackHistoryItem;

  public PlaybackHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPlaybackHistoryItem = new EntityInsertAdapter<PlaybackHistoryItem>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final PlaybackHistoryItem entity) {
        // Positions 1 to 7 follow the INSERT column list; the three numeric fields are bound
        // directly, while each text field is checked for null first and bound as NULL when
        // missing.
        statement.bindLong(1, entity.getLastUpdated());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getUriPrimary() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getUriPrimary());
        }
        if (entity.getUriSecondary() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUriSecondary());
        }
        if (entity.getUriSubtitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUriSubtitle());
        }
        statement.bindLong(6, entity.getResumeTime());
        statement.bindLong(7, entity.getDuration());
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a lastUpdated of 0 into NULL before it reaches the column, and OR
        // IGNORE drops a row that breaks a constraint without raising an error.
        return "INSERT OR IGNORE INTO `playback_history` (`lastUpdated`,`title`,`uriPrimary`,`uriSecondary`,`uriSubtitle`,`resumeTime`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public void insert(final PlaybackHistoryItem playbackHistoryItem) {
    // The flags mean not read-only and in a transaction, so the insert runs as its own write
    // transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPlaybackHistoryItem.insert(_connection, playbackHistoryItem);
      return null;
    });
  }

  @Override
  public List<PlaybackHistoryItem> getByPrimaryUri(final String uriPrimary) {
    // This string is what actually runs, so it must be kept identical to the interface annotation.
    final String _sql = "SELECT * from playback_history WHERE `uriPrimary` COLLATE NOCASE LIKE ?";
    // Read-only and outside a transaction, since this is a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, and LIKE NULL is never true, so the result is then an empty
        // list.
        if (uriPrimary == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, uriPrimary);
        }
        // Indices are looked up by name once per run; a missing column throws here instead of
        // reading the wrong field.
        final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdated");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUriPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriPrimary");
        final int _columnIndexOfUriSecondary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriSecondary");
        final int _columnIndexOfUriSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriSubtitle");
        final int _columnIndexOfResumeTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeTime");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        // An empty list, not null, is returned when no row matches.
        final List<PlaybackHistoryItem> _result = new ArrayList<PlaybackHistoryItem>();
        while (_stmt.step()) {
          final PlaybackHistoryItem _item;
          _item = new PlaybackHistoryItem();
          final long _tmpLastUpdated;
          // SQLite gives 0 for getLong on a NULL column, so numeric fields are read without a null
          // check.
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
          _item.setLastUpdated(_tmpLastUpdated);
          final String _tmpTitle;
          // Text columns are checked first so a NULL column becomes a null field on the item.
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUriPrimary;
          if (_stmt.isNull(_columnIndexOfUriPrimary)) {
            _tmpUriPrimary = null;
          } else {
            _tmpUriPrimary = _stmt.getText(_columnIndexOfUriPrimary);
          }
          _item.setUriPrimary(_tmpUriPrimary);
          final String _tmpUriSecondary;
          if (_stmt.isNull(_columnIndexOfUriSecondary)) {
            _tmpUriSecondary = null;
          } else {
            _tmpUriSecondary = _stmt.getText(_columnIndexOfUriSecondary);
          }
          _item.setUriSecondary(_tmpUriSecondary);
          final String _tmpUriSubtitle;
          if (_stmt.isNull(_columnIndexOfUriSubtitle)) {
            _tmpUriSubtitle = null;
          } else {
            _tmpUriSubtitle = _stmt.getText(_columnIndexOfUriSubtitle);
          }
          _item.setUriSubtitle(_tmpUriSubtitle);
          final long _tmpResumeTime;
          _tmpResumeTime = _stmt.getLong(_columnIndexOfResumeTime);
          _item.setResumeTime(_tmpResumeTime);
          final long _tmpDuration;
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          _item.setDuration(_tmpDuration);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding, stepping or mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM playback_history";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE; it produces no rows, so the return value of step is not
        // used.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteLastItem() {
    // On an empty table the subquery yields NULL, the comparison is never true and nothing is
    // deleted.
    final String _sql = "DELETE FROM playback_history WHERE lastUpdated = (SELECT lastUpdated FROM playback_history ORDER BY lastUpdated ASC LIMIT 1)";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final long lastUpdated) {
    // The value passed in is compared with lastUpdated, so only rows with exactly that value are
    // removed.
    final String _sql = "DELETE FROM playback_history WHERE lastUpdated = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastUpdated);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getAllCount() {
    final String _sql = "SELECT count(*) from playback_history";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // count(*) always yields one row, so the else branch only guards the read and would give
        // 0.
        if (_stmt.step()) {
          final int _tmp;
          // The count is narrowed from long to int, so a count above Integer.MAX_VALUE would wrap.
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<PlaybackHistoryItem>> getAllLiveData() {
    final String _sql = "SELECT * from playback_history ORDER BY lastUpdated DESC";
    // Naming playback_history makes the LiveData re-run this query after writes to that table;
    // false means the query itself is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"playback_history"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdated");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUriPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriPrimary");
        final int _columnIndexOfUriSecondary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriSecondary");
        final int _columnIndexOfUriSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriSubtitle");
        final int _columnIndexOfResumeTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeTime");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final List<PlaybackHistoryItem> _result = new ArrayList<PlaybackHistoryItem>();
        // Rows arrive newest lastUpdated first and are mapped exactly as in getByPrimaryUri.
        while (_stmt.step()) {
          final PlaybackHistoryItem _item;
          _item = new PlaybackHistoryItem();
          final long _tmpLastUpdated;
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
          _item.setLastUpdated(_tmpLastUpdated);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUriPrimary;
          if (_stmt.isNull(_columnIndexOfUriPrimary)) {
            _tmpUriPrimary = null;
          } else {
            _tmpUriPrimary = _stmt.getText(_columnIndexOfUriPrimary);
          }
          _item.setUriPrimary(_tmpUriPrimary);
          final String _tmpUriSecondary;
          if (_stmt.isNull(_columnIndexOfUriSecondary)) {
            _tmpUriSecondary = null;
          } else {
            _tmpUriSecondary = _stmt.getText(_columnIndexOfUriSecondary);
          }
          _item.setUriSecondary(_tmpUriSecondary);
          final String _tmpUriSubtitle;
          if (_stmt.isNull(_columnIndexOfUriSubtitle)) {
            _tmpUriSubtitle = null;
          } else {
            _tmpUriSubtitle = _stmt.getText(_columnIndexOfUriSubtitle);
          }
          _item.setUriSubtitle(_tmpUriSubtitle);
          final long _tmpResumeTime;
          _tmpResumeTime = _stmt.getLong(_columnIndexOfResumeTime);
          _item.setResumeTime(_tmpResumeTime);
          final long _tmpDuration;
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          _item.setDuration(_tmpDuration);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<PlaybackHistoryItem>> getAllForResumptionLiveData() {
    // At most three rows come back, and each one passes both the resume and the remaining-length
    // filters.
    final String _sql = "SELECT * from playback_history WHERE resumeTime > 1000 AND duration - resumeTime > 5000 ORDER BY lastUpdated DESC LIMIT 3";
    // Tracks the same table as getAllLiveData, so any history write re-runs this filtered query
    // too.
    return __db.getInvalidationTracker().createLiveData(new String[] {"playback_history"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfLastUpdated = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUpdated");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfUriPrimary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriPrimary");
        final int _columnIndexOfUriSecondary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriSecondary");
        final int _columnIndexOfUriSubtitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uriSubtitle");
        final int _columnIndexOfResumeTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resumeTime");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final List<PlaybackHistoryItem> _result = new ArrayList<PlaybackHistoryItem>();
        while (_stmt.step()) {
          final PlaybackHistoryItem _item;
          _item = new PlaybackHistoryItem();
          final long _tmpLastUpdated;
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
          _item.setLastUpdated(_tmpLastUpdated);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpUriPrimary;
          if (_stmt.isNull(_columnIndexOfUriPrimary)) {
            _tmpUriPrimary = null;
          } else {
            _tmpUriPrimary = _stmt.getText(_columnIndexOfUriPrimary);
          }
          _item.setUriPrimary(_tmpUriPrimary);
          final String _tmpUriSecondary;
          if (_stmt.isNull(_columnIndexOfUriSecondary)) {
            _tmpUriSecondary = null;
          } else {
            _tmpUriSecondary = _stmt.getText(_columnIndexOfUriSecondary);
          }
          _item.setUriSecondary(_tmpUriSecondary);
          final String _tmpUriSubtitle;
          if (_stmt.isNull(_columnIndexOfUriSubtitle)) {
            _tmpUriSubtitle = null;
          } else {
            _tmpUriSubtitle = _stmt.getText(_columnIndexOfUriSubtitle);
          }
          _item.setUriSubtitle(_tmpUriSubtitle);
          final long _tmpResumeTime;
          _tmpResumeTime = _stmt.getLong(_columnIndexOfResumeTime);
          _item.setResumeTime(_tmpResumeTime);
          final long _tmpDuration;
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration);
          _item.setDuration(_tmpDuration);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is bound and read as a plain long or text value, so no type converters are
    // listed.
    return Collections.emptyList();
  }
}
