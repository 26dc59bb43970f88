/*
 * Implements TorrentSaveLocationDao on a Room database, with each TorrentSaveLocation stored as
 * one row of torrent_save_location_table across seven columns. Writes run through
 * DBUtil.performBlocking in a writable transaction. They use either the two adapters built once in
 * the constructor (insert-or-replace, and update keyed by info_hash) or one-off DELETE statements.
 * Reads either run once and return one entity or null, or return LiveData that the database's
 * invalidation tracker re-queries after the table changes. Every read finds columns by name and
 * builds entities with the argument order infoHash, name, size, moveUri, movePath, currentState,
 * info.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.draravel.webbiebase.core.database.entity.TorrentSaveLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances keep only the database handle and the two adapters, all final and set in the
 * constructor, and every method takes its connection from that handle.
 */
@SuppressWarnings("unchecked")
public final class TorrentSaveLocationDao_Impl implements TorrentSaveLocationDao {
  /**
   * Database every method runs against; writes and one-shot reads reach it through DBUtil,
   * LiveData reads through its invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind insert; its SQL uses INSERT OR REPLACE, so a row that collides with an existing
   * one on a unique or primary key replaces that row instead of failing.
   */
  private final EntityInsertAdapter<TorrentSaveLocation> __insertAdapterOfTorrentSaveLocation;

  /**
   * Adapter behind update; it finds the row by the entity's own info_hash, so an update can change
   * every column except the key.
   */
  private final EntityDeleteOrUpdateAdapter<TorrentSaveLocation> __updateAdapterOfTorrentSaveLocation;

  /**
   * Builds both adapters once; they hold only SQL text and binding code, so each insert or update
   * call reuses them with fresh bindings from the entity passed in.
   */
  public TorrentSaveLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTorrentSaveLocation = new EntityInsertAdapter<TorrentSaveLocation>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 7 follow the column list order, and bind below must fill them in
        // exactly that order.
        return "INSERT OR REPLACE INTO `torrent_save_location_table` (`info_hash`,`name`,`size`,`move_uri`,`move_path`,`current_state`,`info`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TorrentSaveLocation entity) {
        // Nullable text fields are bound as SQL NULL rather than skipped, so every placeholder
        // gets a value on every call; index 1 is info_hash.
        if (entity.getInfoHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getInfoHash());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        // size and current_state are bound with no null check; size goes in as a REAL and
        // current_state as an INTEGER.
        statement.bindDouble(3, entity.getSize());
        if (entity.getMoveUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMoveUri());
        }
        if (entity.getMovePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMovePath());
        }
        statement.bindLong(6, entity.getCurrentState());
        if (entity.getInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getInfo());
        }
      }
    };
    this.__updateAdapterOfTorrentSaveLocation = new EntityDeleteOrUpdateAdapter<TorrentSaveLocation>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Takes eight parameters: the seven column values, then info_hash again for the WHERE
        // clause. With OR ABORT, a constraint violation cancels just this statement; if no row
        // matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `torrent_save_location_table` SET `info_hash` = ?,`name` = ?,`size` = ?,`move_uri` = ?,`move_path` = ?,`current_state` = ?,`info` = ? WHERE `info_hash` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final TorrentSaveLocation entity) {
        if (entity.getInfoHash() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getInfoHash());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindDouble(3, entity.getSize());
        if (entity.getMoveUri() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMoveUri());
        }
        if (entity.getMovePath() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMovePath());
        }
        statement.bindLong(6, entity.getCurrentState());
        if (entity.getInfo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getInfo());
        }
        // Parameter 8 repeats info_hash for the WHERE match, and parameter 1 writes that same
        // value back, so the key never changes. A null infoHash matches no row, since a comparison
        // with NULL is never true in SQL.
        if (entity.getInfoHash() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getInfoHash());
        }
      }
    };
  }

  /**
   * Empty because every column maps straight to a text, real or integer value with no type
   * converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs in a writable transaction (readOnly false, inTransaction true) and returns only once the
   * row is written; a row with a conflicting key is replaced.
   */
  @Override
  public void insert(final TorrentSaveLocation torrentSaveLocation) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTorrentSaveLocation.insert(_connection, torrentSaveLocation);
      return null;
    });
  }

  /**
   * Uses the same blocking transaction as insert; an entity whose info_hash is not in the table
   * changes nothing and raises no error.
   */
  @Override
  public void update(final TorrentSaveLocation torrentSaveLocation) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfTorrentSaveLocation.handle(_connection, torrentSaveLocation);
      return null;
    });
  }

  /**
   * Removes the row whose info_hash equals the argument; a null argument deletes nothing, because
   * comparing with NULL never yields true.
   */
  @Override
  public void deleteByInfoHash(final String infoHash) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from torrent_save_location_table WHERE info_hash == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (infoHash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, infoHash);
        }
        // A single step runs the DELETE; its boolean result is not read because the statement
        // returns no rows.
        _stmt.step();
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Deletes every row whose current_state equals state, possibly none, in one statement inside a
   * single transaction.
   */
  @Override
  public void deleteAllByState(final int state) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE from torrent_save_location_table WHERE current_state == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Reads at most one row in a read-only, non-transactional block and returns it as an entity, or
   * null when no row matches or infoHash is null.
   */
  @Override
  public TorrentSaveLocation getTorrentByInfoHash(final String infoHash) {
    final String _sql = "SELECT * from torrent_save_location_table WHERE info_hash == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (infoHash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, infoHash);
        }
        // Indexes are looked up by name in the SELECT * result, so table column order does not
        // matter; a column missing from the result throws instead of yielding a wrong value.
        final int _columnIndexOfInfoHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_hash");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfMoveUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "move_uri");
        final int _columnIndexOfMovePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "move_path");
        final int _columnIndexOfCurrentState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current_state");
        final int _columnIndexOfInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info");
        final TorrentSaveLocation _result;
        // Only the first row is mapped; if more than one row matched, the rest are ignored.
        if (_stmt.step()) {
          final String _tmpInfoHash;
          if (_stmt.isNull(_columnIndexOfInfoHash)) {
            _tmpInfoHash = null;
          } else {
            _tmpInfoHash = _stmt.getText(_columnIndexOfInfoHash);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final double _tmpSize;
          _tmpSize = _stmt.getDouble(_columnIndexOfSize);
          final String _tmpMoveUri;
          if (_stmt.isNull(_columnIndexOfMoveUri)) {
            _tmpMoveUri = null;
          } else {
            _tmpMoveUri = _stmt.getText(_columnIndexOfMoveUri);
          }
          final String _tmpMovePath;
          if (_stmt.isNull(_columnIndexOfMovePath)) {
            _tmpMovePath = null;
          } else {
            _tmpMovePath = _stmt.getText(_columnIndexOfMovePath);
          }
          final int _tmpCurrentState;
          // The INTEGER is read as a long and narrowed to int, keeping only the low 32 bits if a
          // value outside the int range was ever stored.
          _tmpCurrentState = (int) (_stmt.getLong(_columnIndexOfCurrentState));
          final String _tmpInfo;
          if (_stmt.isNull(_columnIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _stmt.getText(_columnIndexOfInfo);
          }
          // Arguments follow the constructor order infoHash, name, size, moveUri, movePath,
          // currentState, info; swapping two String fields here would not be caught at compile
          // time.
          _result = new TorrentSaveLocation(_tmpInfoHash,_tmpName,_tmpSize,_tmpMoveUri,_tmpMovePath,_tmpCurrentState,_tmpInfo);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns a list rather than one entity, empty when nothing matches. The query does not run
   * here; it runs when the LiveData is observed and again after changes to
   * torrent_save_location_table.
   */
  @Override
  public LiveData<List<TorrentSaveLocation>> getTorrentByInfoHashLiveData(final String infoHash) {
    final String _sql = "SELECT * from torrent_save_location_table WHERE info_hash == ?";
    // The table array tells the invalidation tracker which writes trigger a re-query; false means
    // the query runs without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"torrent_save_location_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (infoHash == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, infoHash);
        }
        final int _columnIndexOfInfoHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_hash");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfMoveUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "move_uri");
        final int _columnIndexOfMovePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "move_path");
        final int _columnIndexOfCurrentState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current_state");
        final int _columnIndexOfInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info");
        // A new list is built on every run, so observers never see a list that a later query
        // changes.
        final List<TorrentSaveLocation> _result = new ArrayList<TorrentSaveLocation>();
        while (_stmt.step()) {
          final TorrentSaveLocation _item;
          final String _tmpInfoHash;
          if (_stmt.isNull(_columnIndexOfInfoHash)) {
            _tmpInfoHash = null;
          } else {
            _tmpInfoHash = _stmt.getText(_columnIndexOfInfoHash);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final double _tmpSize;
          _tmpSize = _stmt.getDouble(_columnIndexOfSize);
          final String _tmpMoveUri;
          if (_stmt.isNull(_columnIndexOfMoveUri)) {
            _tmpMoveUri = null;
          } else {
            _tmpMoveUri = _stmt.getText(_columnIndexOfMoveUri);
          }
          final String _tmpMovePath;
          if (_stmt.isNull(_columnIndexOfMovePath)) {
            _tmpMovePath = null;
          } else {
            _tmpMovePath = _stmt.getText(_columnIndexOfMovePath);
          }
          final int _tmpCurrentState;
          _tmpCurrentState = (int) (_stmt.getLong(_columnIndexOfCurrentState));
          final String _tmpInfo;
          if (_stmt.isNull(_columnIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _stmt.getText(_columnIndexOfInfo);
          }
          _item = new TorrentSaveLocation(_tmpInfoHash,_tmpName,_tmpSize,_tmpMoveUri,_tmpMovePath,_tmpCurrentState,_tmpInfo);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Uses the same mapping as the single-hash LiveData query but with no WHERE clause, so each
   * emission holds every row, in no guaranteed order; an empty table gives an empty list.
   */
  @Override
  public LiveData<List<TorrentSaveLocation>> getAllTorrents() {
    final String _sql = "SELECT * from torrent_save_location_table";
    return __db.getInvalidationTracker().createLiveData(new String[] {"torrent_save_location_table"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfInfoHash = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info_hash");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfMoveUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "move_uri");
        final int _columnIndexOfMovePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "move_path");
        final int _columnIndexOfCurrentState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current_state");
        final int _columnIndexOfInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info");
        final List<TorrentSaveLocation> _result = new ArrayList<TorrentSaveLocation>();
        // Each pass maps one row into a new entity; the loop ends when step returns false after
        // the last row.
        while (_stmt.step()) {
          final TorrentSaveLocation _item;
          final String _tmpInfoHash;
          if (_stmt.isNull(_columnIndexOfInfoHash)) {
            _tmpInfoHash = null;
          } else {
            _tmpInfoHash = _stmt.getText(_columnIndexOfInfoHash);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final double _tmpSize;
          _tmpSize = _stmt.getDouble(_columnIndexOfSize);
          final String _tmpMoveUri;
          if (_stmt.isNull(_columnIndexOfMoveUri)) {
            _tmpMoveUri = null;
          } else {
            _tmpMoveUri = _stmt.getText(_columnIndexOfMoveUri);
          }
          final String _tmpMovePath;
          if (_stmt.isNull(_columnIndexOfMovePath)) {
            _tmpMovePath = null;
          } else {
            _tmpMovePath = _stmt.getText(_columnIndexOfMovePath);
          }
          final int _tmpCurrentState;
          _tmpCurrentState = (int) (_stmt.getLong(_columnIndexOfCurrentState));
          final String _tmpInfo;
          if (_stmt.isNull(_columnIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _stmt.getText(_columnIndexOfInfo);
          }
          _item = new TorrentSaveLocation(_tmpInfoHash,_tmpName,_tmpSize,_tmpMoveUri,_tmpMovePath,_tmpCurrentState,_tmpInfo);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on every run, even when mapping throws, so repeated re-queries
        // leave no prepared statement open.
        _stmt.close();
      }
    });
  }
}
