/*
 * Room-generated implementation of the reading DAO, running every statement through the single
 * RoomDatabase given to the constructor. The constructor builds one insert, delete and update
 * adapter per entity plus two shared DELETE-all statements. Each write method wraps its adapter or
 * statement in a transaction that is marked successful only after the statement ran, so an
 * exception leaves it unmarked and endTransaction rolls it back. Read methods acquire a pooled
 * RoomSQLiteQuery, bind the arguments, run it through DBUtil, copy the cursor rows into entity
 * objects by column name, and close the cursor and release the query in finally.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.FavoriteRecord;
import app.entity.WerdRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReadingDaoImpl implements ReadingDao {
  // Shared by every adapter and statement below; all transactions and queries go through this one
  // database.
  private final RoomDatabase __db;

  // Insert adapters compile their INSERT once and bind each record's fields into it on every call.
  private final EntityInsertionAdapter<WerdRecord> __insertionAdapterOfWerdRecord;

  private final EntityInsertionAdapter<FavoriteRecord> __insertionAdapterOfFavoriteRecord;

  // Delete adapters match on id only, so the record passed in needs nothing but its id set to
  // remove its row.
  private final EntityDeletionOrUpdateAdapter<WerdRecord> __deletionAdapterOfWerdRecord;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecord> __deletionAdapterOfFavoriteRecord;

  // Update adapters rewrite every column of the row whose id matches the record's id.
  private final EntityDeletionOrUpdateAdapter<WerdRecord> __updateAdapterOfWerdRecord;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecord> __updateAdapterOfFavoriteRecord;

  // Reusable compiled statement for clearing the whole table; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWerds;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorites;

  public ReadingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWerdRecord = new EntityInsertionAdapter<WerdRecord>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT: a constraint violation fails this statement with an exception instead
        // of replacing or skipping the row.
        return "INSERT OR ABORT INTO `Werd` (`id`,`methodType`,`werdValue`,`date`,`first_aya_in_day`,`last_aya_in_day`,`selectedWerd`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WerdRecord value) {
        // Positions 1 to 7 follow the column order of the INSERT; the nullable Long id and String
        // methodType bind SQL NULL when null, while the primitive fields are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMethodType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMethodType());
        }
        stmt.bindLong(3, value.getWerdValue());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getFirstAyaInDay());
        stmt.bindLong(6, value.getLastAyaInDay());
        stmt.bindLong(7, value.getSelectedWerd());
      }
    };
    this.__insertionAdapterOfFavoriteRecord = new EntityInsertionAdapter<FavoriteRecord>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Favorite` (`id`,`aya_unique`,`note`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoriteRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // aya_unique is an int bound as a long with no null case; note may be null and then binds
        // SQL NULL.
        stmt.bindLong(2, value.getAyaUnique());
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
      }
    };
    this.__deletionAdapterOfWerdRecord = new EntityDeletionOrUpdateAdapter<WerdRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Werd` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WerdRecord value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfFavoriteRecord = new EntityDeletionOrUpdateAdapter<FavoriteRecord>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `Favorite` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoriteRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWerdRecord = new EntityDeletionOrUpdateAdapter<WerdRecord>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR REPLACE: if the new values hit a uniqueness conflict with another row, SQLite
        // deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `Werd` SET `id` = ?,`methodType` = ?,`werdValue` = ?,`date` = ?,`first_aya_in_day` = ?,`last_aya_in_day` = ?,`selectedWerd` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WerdRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMethodType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMethodType());
        }
        stmt.bindLong(3, value.getWerdValue());
        stmt.bindLong(4, value.getDate());
        stmt.bindLong(5, value.getFirstAyaInDay());
        stmt.bindLong(6, value.getLastAyaInDay());
        stmt.bindLong(7, value.getSelectedWerd());
        // Position 8 is the WHERE id and comes from the same getter as position 1, so the id
        // column is rewritten with its own value: a record with id 5 gives SET id = 5 ... WHERE id
        // = 5. A null id matches no row and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__updateAdapterOfFavoriteRecord = new EntityDeletionOrUpdateAdapter<FavoriteRecord>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `Favorite` SET `id` = ?,`aya_unique` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoriteRecord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getAyaUnique());
        if (value.getNote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNote());
        }
        // Same double binding as the Werd update: positions 1 and 4 both take the record's id, so
        // the key itself never changes through this path.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    // Takes no arguments, so one compiled statement can be reused across calls without rebinding.
    this.__preparedStmtOfDeleteAllWerds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Werd";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Favorite";
        return _query;
      }
    };
  }

  // Empty because every bound field is a primitive, Long or String, which Room maps without type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertFavorite(final FavoriteRecord favoriteRecord) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // The commit depends on setTransactionSuccessful being reached; an exception from insert skips
    // it, and endTransaction in finally then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteRecord.insert(favoriteRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWerd(final WerdRecord werdRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWerdRecord.insert(werdRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWerd(final WerdRecord werdRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the record's id and runs the DELETE; a record with no matching row changes
      // nothing.
      __deletionAdapterOfWerdRecord.handle(werdRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(final FavoriteRecord favoriteRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteRecord.handle(favoriteRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWerd(final WerdRecord werdRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the insert path, the record's id must already be set, because the UPDATE is keyed
      // on it.
      __updateAdapterOfWerdRecord.handle(werdRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(final FavoriteRecord favoriteRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteRecord.handle(favoriteRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWerds() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // returns to its pool even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWerds.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; an already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllWerds.release(_stmt);
    }
  }

  @Override
  public void deleteAllFavorites() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release nesting as deleteAllWerds, for the Favorite table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorites.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFavorites.release(_stmt);
    }
  }

  @Override
  public List<WerdRecord> getWerdsByDate(final long date) {
    final String _sql = "SELECT * FROM Werd where date = ? order by id ";
    // Borrows a pooled query sized for one argument; the finally below releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the single placeholder; the WHERE uses equality, so only rows whose stored date equals
    // this value exactly are returned.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws rather than
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "methodType");
      final int _cursorIndexOfWerdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "werdValue");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFirstAyaInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "first_aya_in_day");
      final int _cursorIndexOfLastAyaInDay = CursorUtil.getColumnIndexOrThrow(_cursor, "last_aya_in_day");
      final int _cursorIndexOfSelectedWerd = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedWerd");
      // Presized to the row count; a date with no rows gives an empty list, never null.
      final List<WerdRecord> _result = new ArrayList<WerdRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WerdRecord _item;
        _item = new WerdRecord();
        final Long _tmpId;
        // id is a nullable Long, so a NULL column becomes null instead of a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpMethodType;
        if (_cursor.isNull(_cursorIndexOfMethodType)) {
          _tmpMethodType = null;
        } else {
          _tmpMethodType = _cursor.getString(_cursorIndexOfMethodType);
        }
        _item.setMethodType(_tmpMethodType);
        final long _tmpWerdValue;
        // werdValue, date, the two aya bounds and selectedWerd are read with no null check,
        // because their fields are primitives.
        _tmpWerdValue = _cursor.getLong(_cursorIndexOfWerdValue);
        _item.setWerdValue(_tmpWerdValue);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final int _tmpFirstAyaInDay;
        // The two aya bounds are read as int; werdValue, date and selectedWerd as long.
        _tmpFirstAyaInDay = _cursor.getInt(_cursorIndexOfFirstAyaInDay);
        _item.setFirstAyaInDay(_tmpFirstAyaInDay);
        final int _tmpLastAyaInDay;
        _tmpLastAyaInDay = _cursor.getInt(_cursorIndexOfLastAyaInDay);
        _item.setLastAyaInDay(_tmpLastAyaInDay);
        final long _tmpSelectedWerd;
        _tmpSelectedWerd = _cursor.getLong(_cursorIndexOfSelectedWerd);
        _item.setSelectedWerd(_tmpSelectedWerd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findWerdId(final long id) {
    final String _sql = "SELECT id FROM Werd WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // moveToFirst is false when no row has this id, so 0 is the not-found result; asking for id
      // 7 returns 7 when that row exists and 0 otherwise.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long findFavoriteId(final long id) {
    final String _sql = "SELECT id FROM Favorite WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Same found-or-0 rule as findWerdId, against the Favorite table.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteRecord> getAllFavorites() {
    final String _sql = "SELECT * FROM Favorite order by id";
    // Zero arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAyaUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "aya_unique");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      // Rows arrive in ascending id order from the ORDER BY; an empty table gives an empty list.
      final List<FavoriteRecord> _result = new ArrayList<FavoriteRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteRecord _item;
        _item = new FavoriteRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpAyaUnique;
        _tmpAyaUnique = _cursor.getInt(_cursorIndexOfAyaUnique);
        _item.setAyaUnique(_tmpAyaUnique);
        final String _tmpNote;
        // A favorite stored without a note keeps note null rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteRecord getFavoriteByAya(final int ayaUniqueId) {
    final String _sql = "SELECT * FROM Favorite WHERE aya_unique = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ayaUniqueId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAyaUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "aya_unique");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final FavoriteRecord _result;
      // Only the first row is read even if more match; with no match the method returns null, so
      // callers must check before using the result.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteRecord();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpAyaUnique;
        _tmpAyaUnique = _cursor.getInt(_cursorIndexOfAyaUnique);
        _result.setAyaUnique(_tmpAyaUnique);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result.setNote(_tmpNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not mapping the row threw.
      _cursor.close();
      _statement.release();
    }
  }
}
