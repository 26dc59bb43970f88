/*
 * Runs the search_history queries against the database passed to its constructor. One insert
 * adapter binds entities, and every other method prepares its SQL, steps it and closes the
 * statement in a finally block. Writes run inside a transaction and reads on a read-only
 * connection. getAllLiveData hands its query to the invalidation tracker, so it re-runs whenever
 * search_history changes.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.draravel.webbiebase.core.database.entity.SearchHistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Methods other than the LiveData one block the calling thread until the statement has run.
 */
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SearchHistoryItem> __insertAdapterOfSearchHistoryItem;

  public SearchHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSearchHistoryItem = new EntityInsertAdapter<SearchHistoryItem>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final SearchHistoryItem entity) {
        // Binds id at position 1 and query at position 2, matching the column order in
        // createQuery; a null query is stored as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getQuery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getQuery());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT: inserting an id that already exists fails with a constraint error instead of
        // overwriting the row.
        return "INSERT OR ABORT INTO `search_history` (`id`,`query`) VALUES (?,?)";
      }
    };
  }

  @Override
  public void insert(final SearchHistoryItem searchHistoryItem) {
    // false, true: not read-only, and run inside a transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSearchHistoryItem.insert(_connection, searchHistoryItem);
      return null;
    });
  }

  @Override
  public SearchHistoryItem getByKeyword(final String query) {
    // COLLATE NOCASE ignores ASCII letter case, so a stored "Cats" is found by "cats"; LIMIT 1
    // returns at most one row.
    final String _sql = "SELECT * from search_history WHERE query COLLATE NOCASE = (?) LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null keyword binds NULL, and "= NULL" is never true in SQL, so the method then returns
        // null.
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfQuery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "query");
        final SearchHistoryItem _result;
        // With no matching row, the result stays null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpQuery;
          if (_stmt.isNull(_columnIndexOfQuery)) {
            _tmpQuery = null;
          } else {
            _tmpQuery = _stmt.getText(_columnIndexOfQuery);
          }
          _result = new SearchHistoryItem(_tmpId,_tmpQuery);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally frees the statement even when reading a column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM search_history";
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
  public void deleteLastItem() {
    // Deletes the row with the smallest id: with ids 3, 7 and 9, row 3 goes. On an empty table the
    // subquery gives NULL and nothing is removed.
    final String _sql = "DELETE FROM search_history where id = (SELECT id from search_history ORDER BY id ASC LIMIT 1)";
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
  public void deleteById(final long id) {
    // An id with no row deletes nothing and raises no error.
    final String _sql = "DELETE FROM search_history where id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getAllCount() {
    final String _sql = "SELECT count(*) from search_history";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // count(*) always yields one row, so the 0 branch is only a fallback; the count is
        // narrowed from long to int.
        if (_stmt.step()) {
          final int _tmp;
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
  public LiveData<List<SearchHistoryItem>> getAllLiveData() {
    // Newest first, taking the highest id as newest.
    final String _sql = "SELECT * from search_history ORDER BY id DESC";
    // false: the query runs outside a transaction, and the list is rebuilt each time
    // search_history is written.
    return __db.getInvalidationTracker().createLiveData(new String[] {"search_history"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfQuery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "query");
        final List<SearchHistoryItem> _result = new ArrayList<SearchHistoryItem>();
        // An empty table gives an empty list, not null.
        while (_stmt.step()) {
          final SearchHistoryItem _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpQuery;
          if (_stmt.isNull(_columnIndexOfQuery)) {
            _tmpQuery = null;
          } else {
            _tmpQuery = _stmt.getText(_columnIndexOfQuery);
          }
          _item = new SearchHistoryItem(_tmpId,_tmpQuery);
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
    // No type converters are needed, since both columns map to a plain long and a String.
    return Collections.emptyList();
  }
}
