/*
 * Maps DownloadItem objects to and from rows of the downloads table using prepared SQLite
 * statements. Writes bind eighteen columns by position, and reads look each column up by name. The
 * constructor builds three statement adapters once: a replacing insert, an update keyed on id, and
 * an upsert that pairs a plain insert with an update. Write methods run each call blocking inside
 * a write transaction, and one-shot reads run blocking as read-only calls. The two LiveData
 * queries run again whenever the downloads table is invalidated. Format values and the audio and
 * video preference lists are stored as text through static converter methods on those types.
 */
package com.draravel.webbiebase.core.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.draravel.webbiebase.core.database.entity.AudioPreferences;
import com.draravel.webbiebase.core.database.entity.DownloadItem;
import com.draravel.webbiebase.core.database.entity.Format;
import com.draravel.webbiebase.core.database.entity.VideoPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor. Each call prepares and closes its own
 * statements, so no per-call state is kept on the instance between calls.
 */
@SuppressWarnings("unchecked")
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * Every method borrows its connections from this database. It also supplies the invalidation
   * tracker that drives the two LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Only insertAll uses this adapter. Its statement replaces a conflicting row instead of failing,
   * so inserting an item whose id is already taken overwrites that row.
   */
  private final EntityInsertAdapter<DownloadItem> __insertAdapterOfDownloadItem;

  /**
   * Only updateWithoutUpsert uses this adapter. It matches rows on id, so an item whose id has no
   * row changes nothing.
   */
  private final EntityDeleteOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  /**
   * Only update uses this adapter. It tries a plain insert first and runs the paired update for
   * the same item when that insert hits a uniqueness conflict.
   */
  private final EntityUpsertAdapter<DownloadItem> __upsertAdapterOfDownloadItem;

  /**
   * The Format and preference converters are called here as static methods, so the database needs
   * no converter instances supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * All three adapters are built here, up front. At this point they hold only SQL text and binding
   * code, so constructing the DAO does not touch the database; the SQL first runs when a write
   * method hands an adapter a connection.
   */
  public DownloadDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDownloadItem = new EntityInsertAdapter<DownloadItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // The id goes through nullif(?, 0). An id of 0 becomes NULL, which lets SQLite choose the
        // key when id is an INTEGER PRIMARY KEY. A nonzero id is written as given, and OR REPLACE
        // lets it overwrite a row already holding that key instead of failing. Example: an item
        // with id 0 gets a fresh id, while an item with id 42 replaces row 42.
        return "INSERT OR REPLACE INTO `downloads` (`id`,`url`,`title`,`author`,`thumb`,`duration`,`type`,`format`,`container`,`downloadFolder`,`downloadPath`,`website`,`downloadSize`,`audioPreferences`,`videoPreferences`,`saveThumb`,`status`,`saveToGallery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers here must follow the column list in createQuery exactly. Adding or
      // reordering a column means changing the SQL and these indexes together, in all four bind
      // methods of this class.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final DownloadItem entity) {
        // The raw id is bound unchanged, even when it is 0. The nullif in the SQL, not this code,
        // turns 0 into NULL.
        statement.bindLong(1, entity.getId());
        // A null string is stored as SQL NULL. The read methods map NULL back to null through
        // isNull, so a null field survives a round trip.
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthor());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumb());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDuration());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getType());
        }
        // The stored value is whatever string the converter returns for the item's Format. If the
        // converter returns null, the format column gets NULL.
        final String _tmp = Format.FormatConverter.toString(entity.getFormat());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        if (entity.getContainer() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContainer());
        }
        if (entity.getDownloadFolder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDownloadFolder());
        }
        if (entity.getDownloadPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDownloadPath());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getWebsite());
        }
        if (entity.getDownloadSize() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDownloadSize());
        }
        // The whole audio preference list is stored as one text value in column 14. It is read
        // back through toList on the same converter, so the two directions must stay compatible.
        final String _tmp_1 = AudioPreferences.AudioPreferenceConverter.toString(entity.getAudioPreferences());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_1);
        }
        // The video preference list is stored the same way, as one text value in column 15, and
        // read back through the matching toList.
        final String _tmp_2 = VideoPreferences.VideoPreferenceConverter.toString(entity.getVideoPreferences());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_2);
        }
        // Booleans are stored as the integers 1 or 0. The read side treats any nonzero value as
        // true.
        final int _tmp_3 = entity.isSaveThumb() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getStatus());
        }
        // saveToGallery uses the same 1 or 0 encoding, in the last column of the insert.
        final int _tmp_4 = entity.isSaveToGallery() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
      }
    };
    // OR ABORT means that if the new values break a constraint, the statement fails, its changes
    // are undone, and the error reaches the caller of updateWithoutUpsert.
    this.__updateAdapterOfDownloadItem = new EntityDeleteOrUpdateAdapter<DownloadItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list also writes id, bound to the same value as the WHERE clause, so the key
        // stays as it was. Example: an item with id 7 binds 7 at both placeholder 1 and
        // placeholder 19.
        return "UPDATE OR ABORT `downloads` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`thumb` = ?,`duration` = ?,`type` = ?,`format` = ?,`container` = ?,`downloadFolder` = ?,`downloadPath` = ?,`website` = ?,`downloadSize` = ?,`audioPreferences` = ?,`videoPreferences` = ?,`saveThumb` = ?,`status` = ?,`saveToGallery` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final DownloadItem entity) {
        // Placeholders 1 to 18 follow the same order as the insert adapter's bind. Only
        // placeholder 19 is extra.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthor());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumb());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDuration());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getType());
        }
        final String _tmp = Format.FormatConverter.toString(entity.getFormat());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        if (entity.getContainer() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContainer());
        }
        if (entity.getDownloadFolder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDownloadFolder());
        }
        if (entity.getDownloadPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDownloadPath());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getWebsite());
        }
        if (entity.getDownloadSize() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDownloadSize());
        }
        final String _tmp_1 = AudioPreferences.AudioPreferenceConverter.toString(entity.getAudioPreferences());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_1);
        }
        final String _tmp_2 = VideoPreferences.VideoPreferenceConverter.toString(entity.getVideoPreferences());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_2);
        }
        final int _tmp_3 = entity.isSaveThumb() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getStatus());
        }
        final int _tmp_4 = entity.isSaveToGallery() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        // Placeholder 19 is the WHERE id. If it were left unbound, it would be NULL, and id = NULL
        // never matches, so the update would silently change no row.
        statement.bindLong(19, entity.getId());
      }
    };
    // The first adapter passed in is the insert attempt and the second is the fallback update.
    // Their statements and bindings are separate from the two adapters above, so changes to those
    // do not carry over here.
    this.__upsertAdapterOfDownloadItem = new EntityUpsertAdapter<DownloadItem>(new EntityInsertAdapter<DownloadItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // A plain INSERT with no OR REPLACE, so a duplicate key raises a uniqueness conflict. That
        // conflict is what triggers the fallback update, rather than a delete-and-reinsert of the
        // row. nullif still maps an id of 0 to NULL for new items.
        return "INSERT INTO `downloads` (`id`,`url`,`title`,`author`,`thumb`,`duration`,`type`,`format`,`container`,`downloadFolder`,`downloadPath`,`website`,`downloadSize`,`audioPreferences`,`videoPreferences`,`saveThumb`,`status`,`saveToGallery`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final DownloadItem entity) {
        // Uses the same binding order as the other insert. It must match this createQuery's column
        // list, not the one above.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthor());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumb());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDuration());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getType());
        }
        final String _tmp = Format.FormatConverter.toString(entity.getFormat());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        if (entity.getContainer() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContainer());
        }
        if (entity.getDownloadFolder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDownloadFolder());
        }
        if (entity.getDownloadPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDownloadPath());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getWebsite());
        }
        if (entity.getDownloadSize() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDownloadSize());
        }
        final String _tmp_1 = AudioPreferences.AudioPreferenceConverter.toString(entity.getAudioPreferences());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_1);
        }
        final String _tmp_2 = VideoPreferences.VideoPreferenceConverter.toString(entity.getVideoPreferences());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_2);
        }
        final int _tmp_3 = entity.isSaveThumb() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getStatus());
        }
        final int _tmp_5 = entity.isSaveToGallery() ? 1 : 0;
        // This is the last column of the insert. Unlike the update below, there is no WHERE
        // placeholder.
        statement.bindLong(18, _tmp_5);
      }
    }, new EntityDeleteOrUpdateAdapter<DownloadItem>() {
      @Override
      @NonNull
      public String createQuery() {
        // There is no conflict clause, so SQLite applies its default action, ABORT. A constraint
        // violation during the fallback update therefore fails just as in the OR ABORT statement
        // above.
        return "UPDATE `downloads` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`thumb` = ?,`duration` = ?,`type` = ?,`format` = ?,`container` = ?,`downloadFolder` = ?,`downloadPath` = ?,`website` = ?,`downloadSize` = ?,`audioPreferences` = ?,`videoPreferences` = ?,`saveThumb` = ?,`status` = ?,`saveToGallery` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          final DownloadItem entity) {
        // The full row is rewritten with the item's current values, so every field of the passed
        // item is written, not only the ones the caller changed.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAuthor());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getThumb());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDuration());
        }
        if (entity.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getType());
        }
        final String _tmp = Format.FormatConverter.toString(entity.getFormat());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, _tmp);
        }
        if (entity.getContainer() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getContainer());
        }
        if (entity.getDownloadFolder() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDownloadFolder());
        }
        if (entity.getDownloadPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getDownloadPath());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getWebsite());
        }
        if (entity.getDownloadSize() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getDownloadSize());
        }
        final String _tmp_1 = AudioPreferences.AudioPreferenceConverter.toString(entity.getAudioPreferences());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, _tmp_1);
        }
        final String _tmp_2 = VideoPreferences.VideoPreferenceConverter.toString(entity.getVideoPreferences());
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, _tmp_2);
        }
        final int _tmp_3 = entity.isSaveThumb() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        if (entity.getStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getStatus());
        }
        final int _tmp_6 = entity.isSaveToGallery() ? 1 : 0;
        statement.bindLong(18, _tmp_6);
        // Binds the WHERE id with the same id as placeholder 1. The update therefore targets the
        // row whose insert just conflicted.
        statement.bindLong(19, entity.getId());
      }
    });
  }

  /**
   * Despite its name, this performs an upsert. An item with a new or zero id is inserted, and one
   * whose id already exists is updated in place. Both the insert attempt and the fallback update
   * happen inside the same write transaction.
   */
  @Override
  public long update(final DownloadItem item) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The returned long comes from the upsert adapter. On the insert path it is the new row id.
      return __upsertAdapterOfDownloadItem.upsertAndReturnId(_connection, item);
    });
  }

  /**
   * This only changes an existing row. If no row has this download's id, nothing is written and no
   * error is raised. The affected-row count is discarded, so the caller cannot tell the two cases
   * apart.
   */
  @Override
  public void updateWithoutUpsert(final DownloadItem download) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the item into the OR ABORT update and executes it once.
      __updateAdapterOfDownloadItem.handle(_connection, download);
      return null;
    });
  }

  /**
   * Inserts every item in one transaction, so an exception part way through rolls back the items
   * already inserted by this call. The result holds one row id per input item, in input order. An
   * empty input list inserts nothing.
   */
  @Override
  public List<Long> insertAll(final List<DownloadItem> downloads) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Items with id 0 receive ids chosen by SQLite through nullif. Items with a taken id replace
      // the existing row because of OR REPLACE.
      return __insertAdapterOfDownloadItem.insertAndReturnIdsList(_connection, downloads);
    });
  }

  /**
   * Removes the row with this id. An unknown id deletes nothing and is not reported to the caller.
   */
  @Override
  public void delete(final long id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM downloads WHERE id=?";
      // The statement is prepared on the borrowed connection for each call and is not cached
      // between calls.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // A single step runs the DELETE. It returns no rows, so the result of step is ignored.
        _stmt.step();
      } finally {
        // Closing in finally releases the native statement even if binding or stepping throws,
        // before the transaction ends.
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns a LiveData instead of a list. The query does not run here; it runs when the LiveData
   * becomes active and again each time the downloads table is invalidated, and each run gives
   * observers a new list.
   */
  @Override
  public LiveData<List<DownloadItem>> getAllQueuedDownloads() {
    // Picks rows whose status is exactly QUEUED or WAITING, lowest id first, capped at ten.
    // Example: with twelve waiting rows numbered 1 to 12, the list holds 1 to 10, and 11 and 12
    // appear only after earlier rows leave those statuses.
    final String _sql = "SELECT * FROM downloads WHERE status in ('QUEUED', 'WAITING') ORDER BY id LIMIT 10";
    // The array names every table the query reads, so any write to downloads marks the result
    // stale. The false argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"downloads"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per run, before the row loop. Because SELECT
        // * returns columns in table order, a renamed or missing column throws here instead of
        // filling the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfContainer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container");
        final int _columnIndexOfDownloadFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFolder");
        final int _columnIndexOfDownloadPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPath");
        final int _columnIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _columnIndexOfDownloadSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadSize");
        final int _columnIndexOfAudioPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPreferences");
        final int _columnIndexOfVideoPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPreferences");
        final int _columnIndexOfSaveThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveThumb");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaveToGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveToGallery");
        final List<DownloadItem> _result = new ArrayList<DownloadItem>();
        // Each step moves to the next row and returns false once rows run out. No matching rows
        // gives an empty list, never null.
        while (_stmt.step()) {
          final DownloadItem _item;
          _item = new DownloadItem();
          final long _tmpId;
          // The id is read as a plain long with no null check, unlike the text columns below.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpUrl;
          // Checking isNull before getText maps a NULL column to a Java null. The same pattern is
          // used for every text column.
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(_tmpAuthor);
          final String _tmpThumb;
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _stmt.getText(_columnIndexOfThumb);
          }
          _item.setThumb(_tmpThumb);
          final String _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration);
          }
          _item.setDuration(_tmpDuration);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFormat);
          }
          final Format _tmpFormat;
          // The format text, or null, goes straight to the converter. What a NULL column becomes
          // is up to toFormat.
          _tmpFormat = Format.FormatConverter.toFormat(_tmp);
          _item.setFormat(_tmpFormat);
          final String _tmpContainer;
          if (_stmt.isNull(_columnIndexOfContainer)) {
            _tmpContainer = null;
          } else {
            _tmpContainer = _stmt.getText(_columnIndexOfContainer);
          }
          _item.setContainer(_tmpContainer);
          final String _tmpDownloadFolder;
          if (_stmt.isNull(_columnIndexOfDownloadFolder)) {
            _tmpDownloadFolder = null;
          } else {
            _tmpDownloadFolder = _stmt.getText(_columnIndexOfDownloadFolder);
          }
          _item.setDownloadFolder(_tmpDownloadFolder);
          final String _tmpDownloadPath;
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null;
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
          }
          _item.setDownloadPath(_tmpDownloadPath);
          final String _tmpWebsite;
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
          }
          _item.setWebsite(_tmpWebsite);
          final String _tmpDownloadSize;
          if (_stmt.isNull(_columnIndexOfDownloadSize)) {
            _tmpDownloadSize = null;
          } else {
            _tmpDownloadSize = _stmt.getText(_columnIndexOfDownloadSize);
          }
          _item.setDownloadSize(_tmpDownloadSize);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAudioPreferences)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAudioPreferences);
          }
          final List<AudioPreferences> _tmpAudioPreferences;
          // The stored text is turned back into a list by the same converter that produced it
          // during binding.
          _tmpAudioPreferences = AudioPreferences.AudioPreferenceConverter.toList(_tmp_1);
          _item.setAudioPreferences(_tmpAudioPreferences);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVideoPreferences)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVideoPreferences);
          }
          final List<VideoPreferences> _tmpVideoPreferences;
          _tmpVideoPreferences = VideoPreferences.VideoPreferenceConverter.toList(_tmp_2);
          _item.setVideoPreferences(_tmpVideoPreferences);
          final boolean _tmpSaveThumb;
          final int _tmp_3;
          // The stored integer is narrowed to int and tested against zero. Example: 1 gives true
          // and 0 gives false.
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSaveThumb));
          _tmpSaveThumb = _tmp_3 != 0;
          _item.setSaveThumb(_tmpSaveThumb);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final boolean _tmpSaveToGallery;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSaveToGallery));
          _tmpSaveToGallery = _tmp_4 != 0;
          _item.setSaveToGallery(_tmpSaveToGallery);
          // Each row becomes a new DownloadItem. No object is reused between rows or between runs.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on every run, including when a column lookup throws.
        _stmt.close();
      }
    });
  }

  /**
   * Returns a LiveData of every row, with the same re-run behaviour as the queued query above.
   */
  @Override
  public LiveData<List<DownloadItem>> getAllDownloads() {
    // Sorting is by the status text, so it is alphabetical: NULL first, then DOWNLOADING, then
    // QUEUED, then WAITING. Rows with the same status come in no order the SQL guarantees, and
    // there is no row limit.
    final String _sql = "SELECT * FROM downloads ORDER BY status";
    // Registered on the downloads table only. The query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"downloads"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfContainer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container");
        final int _columnIndexOfDownloadFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFolder");
        final int _columnIndexOfDownloadPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPath");
        final int _columnIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _columnIndexOfDownloadSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadSize");
        final int _columnIndexOfAudioPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPreferences");
        final int _columnIndexOfVideoPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPreferences");
        final int _columnIndexOfSaveThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveThumb");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaveToGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveToGallery");
        final List<DownloadItem> _result = new ArrayList<DownloadItem>();
        // Rows arrive in the ORDER BY status sequence, and the list keeps that order.
        while (_stmt.step()) {
          final DownloadItem _item;
          _item = new DownloadItem();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(_tmpAuthor);
          final String _tmpThumb;
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _stmt.getText(_columnIndexOfThumb);
          }
          _item.setThumb(_tmpThumb);
          final String _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration);
          }
          _item.setDuration(_tmpDuration);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFormat);
          }
          final Format _tmpFormat;
          _tmpFormat = Format.FormatConverter.toFormat(_tmp);
          _item.setFormat(_tmpFormat);
          final String _tmpContainer;
          if (_stmt.isNull(_columnIndexOfContainer)) {
            _tmpContainer = null;
          } else {
            _tmpContainer = _stmt.getText(_columnIndexOfContainer);
          }
          _item.setContainer(_tmpContainer);
          final String _tmpDownloadFolder;
          if (_stmt.isNull(_columnIndexOfDownloadFolder)) {
            _tmpDownloadFolder = null;
          } else {
            _tmpDownloadFolder = _stmt.getText(_columnIndexOfDownloadFolder);
          }
          _item.setDownloadFolder(_tmpDownloadFolder);
          final String _tmpDownloadPath;
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null;
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
          }
          _item.setDownloadPath(_tmpDownloadPath);
          final String _tmpWebsite;
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
          }
          _item.setWebsite(_tmpWebsite);
          final String _tmpDownloadSize;
          if (_stmt.isNull(_columnIndexOfDownloadSize)) {
            _tmpDownloadSize = null;
          } else {
            _tmpDownloadSize = _stmt.getText(_columnIndexOfDownloadSize);
          }
          _item.setDownloadSize(_tmpDownloadSize);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAudioPreferences)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAudioPreferences);
          }
          final List<AudioPreferences> _tmpAudioPreferences;
          _tmpAudioPreferences = AudioPreferences.AudioPreferenceConverter.toList(_tmp_1);
          _item.setAudioPreferences(_tmpAudioPreferences);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVideoPreferences)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVideoPreferences);
          }
          final List<VideoPreferences> _tmpVideoPreferences;
          _tmpVideoPreferences = VideoPreferences.VideoPreferenceConverter.toList(_tmp_2);
          _item.setVideoPreferences(_tmpVideoPreferences);
          final boolean _tmpSaveThumb;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSaveThumb));
          _tmpSaveThumb = _tmp_3 != 0;
          _item.setSaveThumb(_tmpSaveThumb);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final boolean _tmpSaveToGallery;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSaveToGallery));
          _tmpSaveToGallery = _tmp_4 != 0;
          _item.setSaveToGallery(_tmpSaveToGallery);
          _result.add(_item);
        }
        // The list is rebuilt on every invalidation, so observers should not keep references to
        // items from an earlier list and expect them to update.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * A blocking, read-only call with no transaction (true, false). It returns null when no row has
   * this id.
   */
  @Override
  public DownloadItem getDownloadById(final long id) {
    // LIMIT 1 stops reading after the first match. Fields are then read only from that row.
    final String _sql = "SELECT * FROM downloads WHERE id=? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding only sets the parameter and does not run the query. Execution starts at step
        // below, so binding before the column lookups is harmless.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfContainer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container");
        final int _columnIndexOfDownloadFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFolder");
        final int _columnIndexOfDownloadPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPath");
        final int _columnIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _columnIndexOfDownloadSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadSize");
        final int _columnIndexOfAudioPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPreferences");
        final int _columnIndexOfVideoPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPreferences");
        final int _columnIndexOfSaveThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveThumb");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaveToGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveToGallery");
        final DownloadItem _result;
        // One step is enough: true means a matching row exists and is mapped, and false leaves the
        // result null.
        if (_stmt.step()) {
          _result = new DownloadItem();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _result.setUrl(_tmpUrl);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmpTitle);
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          _result.setAuthor(_tmpAuthor);
          final String _tmpThumb;
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _stmt.getText(_columnIndexOfThumb);
          }
          _result.setThumb(_tmpThumb);
          final String _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration);
          }
          _result.setDuration(_tmpDuration);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFormat);
          }
          final Format _tmpFormat;
          // Uses the same converter path as the list queries, so a single row and list rows decode
          // identically.
          _tmpFormat = Format.FormatConverter.toFormat(_tmp);
          _result.setFormat(_tmpFormat);
          final String _tmpContainer;
          if (_stmt.isNull(_columnIndexOfContainer)) {
            _tmpContainer = null;
          } else {
            _tmpContainer = _stmt.getText(_columnIndexOfContainer);
          }
          _result.setContainer(_tmpContainer);
          final String _tmpDownloadFolder;
          if (_stmt.isNull(_columnIndexOfDownloadFolder)) {
            _tmpDownloadFolder = null;
          } else {
            _tmpDownloadFolder = _stmt.getText(_columnIndexOfDownloadFolder);
          }
          _result.setDownloadFolder(_tmpDownloadFolder);
          final String _tmpDownloadPath;
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null;
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
          }
          _result.setDownloadPath(_tmpDownloadPath);
          final String _tmpWebsite;
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
          }
          _result.setWebsite(_tmpWebsite);
          final String _tmpDownloadSize;
          if (_stmt.isNull(_columnIndexOfDownloadSize)) {
            _tmpDownloadSize = null;
          } else {
            _tmpDownloadSize = _stmt.getText(_columnIndexOfDownloadSize);
          }
          _result.setDownloadSize(_tmpDownloadSize);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAudioPreferences)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAudioPreferences);
          }
          final List<AudioPreferences> _tmpAudioPreferences;
          _tmpAudioPreferences = AudioPreferences.AudioPreferenceConverter.toList(_tmp_1);
          _result.setAudioPreferences(_tmpAudioPreferences);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVideoPreferences)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVideoPreferences);
          }
          final List<VideoPreferences> _tmpVideoPreferences;
          _tmpVideoPreferences = VideoPreferences.VideoPreferenceConverter.toList(_tmp_2);
          _result.setVideoPreferences(_tmpVideoPreferences);
          final boolean _tmpSaveThumb;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSaveThumb));
          _tmpSaveThumb = _tmp_3 != 0;
          _result.setSaveThumb(_tmpSaveThumb);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _result.setStatus(_tmpStatus);
          final boolean _tmpSaveToGallery;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSaveToGallery));
          _tmpSaveToGallery = _tmp_4 != 0;
          _result.setSaveToGallery(_tmpSaveToGallery);
        } else {
          // No row matched, so the caller gets null rather than an empty DownloadItem.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Changes only the downloadPath of one row and leaves the other seventeen columns alone, unlike
   * the full-row update adapter. A null path stores NULL, and an unknown id changes nothing.
   */
  @Override
  public void updateDownloadPathById(final long id, final String path) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "Update downloads set downloadPath=? where id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null path is bound as SQL NULL, which clears the column.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        // Index 2 is the id because it comes second in the SQL, after downloadPath.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // A single step performs the UPDATE inside the write transaction started by
        // performBlocking.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * A one-time snapshot, not LiveData, so later changes to the table are not reflected. It reads
   * rows whose status is exactly DOWNLOADING, ordered by id, with no limit.
   */
  @Override
  public List<DownloadItem> getActiveDownloadsList() {
    final String _sql = "SELECT * FROM downloads WHERE status='DOWNLOADING' ORDER BY id";
    // A read-only call without a transaction (true, false). It blocks the calling thread until the
    // list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfContainer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container");
        final int _columnIndexOfDownloadFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFolder");
        final int _columnIndexOfDownloadPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPath");
        final int _columnIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _columnIndexOfDownloadSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadSize");
        final int _columnIndexOfAudioPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPreferences");
        final int _columnIndexOfVideoPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPreferences");
        final int _columnIndexOfSaveThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveThumb");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaveToGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveToGallery");
        final List<DownloadItem> _result = new ArrayList<DownloadItem>();
        // An empty table or no DOWNLOADING row gives an empty list.
        while (_stmt.step()) {
          final DownloadItem _item;
          _item = new DownloadItem();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(_tmpAuthor);
          final String _tmpThumb;
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _stmt.getText(_columnIndexOfThumb);
          }
          _item.setThumb(_tmpThumb);
          final String _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration);
          }
          _item.setDuration(_tmpDuration);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFormat);
          }
          final Format _tmpFormat;
          _tmpFormat = Format.FormatConverter.toFormat(_tmp);
          _item.setFormat(_tmpFormat);
          final String _tmpContainer;
          if (_stmt.isNull(_columnIndexOfContainer)) {
            _tmpContainer = null;
          } else {
            _tmpContainer = _stmt.getText(_columnIndexOfContainer);
          }
          _item.setContainer(_tmpContainer);
          final String _tmpDownloadFolder;
          if (_stmt.isNull(_columnIndexOfDownloadFolder)) {
            _tmpDownloadFolder = null;
          } else {
            _tmpDownloadFolder = _stmt.getText(_columnIndexOfDownloadFolder);
          }
          _item.setDownloadFolder(_tmpDownloadFolder);
          final String _tmpDownloadPath;
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null;
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
          }
          _item.setDownloadPath(_tmpDownloadPath);
          final String _tmpWebsite;
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
          }
          _item.setWebsite(_tmpWebsite);
          final String _tmpDownloadSize;
          if (_stmt.isNull(_columnIndexOfDownloadSize)) {
            _tmpDownloadSize = null;
          } else {
            _tmpDownloadSize = _stmt.getText(_columnIndexOfDownloadSize);
          }
          _item.setDownloadSize(_tmpDownloadSize);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAudioPreferences)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAudioPreferences);
          }
          final List<AudioPreferences> _tmpAudioPreferences;
          _tmpAudioPreferences = AudioPreferences.AudioPreferenceConverter.toList(_tmp_1);
          _item.setAudioPreferences(_tmpAudioPreferences);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVideoPreferences)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVideoPreferences);
          }
          final List<VideoPreferences> _tmpVideoPreferences;
          _tmpVideoPreferences = VideoPreferences.VideoPreferenceConverter.toList(_tmp_2);
          _item.setVideoPreferences(_tmpVideoPreferences);
          final boolean _tmpSaveThumb;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSaveThumb));
          _tmpSaveThumb = _tmp_3 != 0;
          _item.setSaveThumb(_tmpSaveThumb);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final boolean _tmpSaveToGallery;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSaveToGallery));
          _tmpSaveToGallery = _tmp_4 != 0;
          _item.setSaveToGallery(_tmpSaveToGallery);
          _result.add(_item);
        }
        // The caller owns the returned list. Nothing else in this class holds a reference to it.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * A snapshot of rows in any of the three statuses, capped at ten.
   */
  @Override
  public List<DownloadItem> getIncompleteDownloadsList() {
    // There is no ORDER BY, so when more than ten rows match, which ten come back is not fixed by
    // the SQL. Example: with fifteen matching rows, any ten of them may be returned, unlike the
    // id-ordered queued query.
    final String _sql = "SELECT * FROM downloads WHERE status in ('DOWNLOADING', 'QUEUED', 'WAITING') LIMIT 10";
    // A read-only blocking call, the same as the other snapshot reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumb");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfContainer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "container");
        final int _columnIndexOfDownloadFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadFolder");
        final int _columnIndexOfDownloadPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPath");
        final int _columnIndexOfWebsite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "website");
        final int _columnIndexOfDownloadSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadSize");
        final int _columnIndexOfAudioPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioPreferences");
        final int _columnIndexOfVideoPreferences = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoPreferences");
        final int _columnIndexOfSaveThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveThumb");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaveToGallery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saveToGallery");
        final List<DownloadItem> _result = new ArrayList<DownloadItem>();
        // Each row is mapped field by field in the same way as the other list queries. A change to
        // DownloadItem's columns must be repeated in all four mapping loops.
        while (_stmt.step()) {
          final DownloadItem _item;
          _item = new DownloadItem();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor);
          }
          _item.setAuthor(_tmpAuthor);
          final String _tmpThumb;
          if (_stmt.isNull(_columnIndexOfThumb)) {
            _tmpThumb = null;
          } else {
            _tmpThumb = _stmt.getText(_columnIndexOfThumb);
          }
          _item.setThumb(_tmpThumb);
          final String _tmpDuration;
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _stmt.getText(_columnIndexOfDuration);
          }
          _item.setDuration(_tmpDuration);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfFormat);
          }
          final Format _tmpFormat;
          _tmpFormat = Format.FormatConverter.toFormat(_tmp);
          _item.setFormat(_tmpFormat);
          final String _tmpContainer;
          if (_stmt.isNull(_columnIndexOfContainer)) {
            _tmpContainer = null;
          } else {
            _tmpContainer = _stmt.getText(_columnIndexOfContainer);
          }
          _item.setContainer(_tmpContainer);
          final String _tmpDownloadFolder;
          if (_stmt.isNull(_columnIndexOfDownloadFolder)) {
            _tmpDownloadFolder = null;
          } else {
            _tmpDownloadFolder = _stmt.getText(_columnIndexOfDownloadFolder);
          }
          _item.setDownloadFolder(_tmpDownloadFolder);
          final String _tmpDownloadPath;
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null;
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath);
          }
          _item.setDownloadPath(_tmpDownloadPath);
          final String _tmpWebsite;
          if (_stmt.isNull(_columnIndexOfWebsite)) {
            _tmpWebsite = null;
          } else {
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
          }
          _item.setWebsite(_tmpWebsite);
          final String _tmpDownloadSize;
          if (_stmt.isNull(_columnIndexOfDownloadSize)) {
            _tmpDownloadSize = null;
          } else {
            _tmpDownloadSize = _stmt.getText(_columnIndexOfDownloadSize);
          }
          _item.setDownloadSize(_tmpDownloadSize);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfAudioPreferences)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAudioPreferences);
          }
          final List<AudioPreferences> _tmpAudioPreferences;
          _tmpAudioPreferences = AudioPreferences.AudioPreferenceConverter.toList(_tmp_1);
          _item.setAudioPreferences(_tmpAudioPreferences);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfVideoPreferences)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfVideoPreferences);
          }
          final List<VideoPreferences> _tmpVideoPreferences;
          _tmpVideoPreferences = VideoPreferences.VideoPreferenceConverter.toList(_tmp_2);
          _item.setVideoPreferences(_tmpVideoPreferences);
          final boolean _tmpSaveThumb;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfSaveThumb));
          _tmpSaveThumb = _tmp_3 != 0;
          _item.setSaveThumb(_tmpSaveThumb);
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          _item.setStatus(_tmpStatus);
          final boolean _tmpSaveToGallery;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfSaveToGallery));
          _tmpSaveToGallery = _tmp_4 != 0;
          _item.setSaveToGallery(_tmpSaveToGallery);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Reads only the status column of one row. It returns null both when no row has the id and when
   * that row's status is NULL, so callers cannot tell these cases apart.
   */
  @Override
  public String getStatus(final long id) {
    final String _sql = "SELECT status FROM downloads WHERE id=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared per call, as in every method here.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final String _result;
        // Only the first returned row is read. The SQL has no LIMIT, but step is called once.
        if (_stmt.step()) {
          final String _tmp;
          // Index 0 is used directly because the SELECT names a single column, so no lookup by
          // name is needed.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally whether or not a row was found.
        _stmt.close();
      }
    });
  }
}
