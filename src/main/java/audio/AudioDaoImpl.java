/*
 * Implements AudioDao over a RoomDatabase by running its two SQL queries on the calling thread.
 * Each cursor row is mapped to a TranslationSource through one shared converter. Each query takes
 * a statement from Room's pool, then closes the cursor and releases the statement in a finally
 * block, so both are given back even when mapping throws.
 */
package audio;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import sources.TranslationSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioDaoImpl implements AudioDao {
  private final RoomDatabase __db;

  public AudioDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are used by these queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<TranslationSource> getReaders() {
    final String _sql = "SELECT * FROM Reader ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized by the row count, so the list does not have to grow while it fills.
      final List<TranslationSource> _result = new ArrayList<TranslationSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TranslationSource(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TranslationSource getReader(final long id) {
    final String _sql = "SELECT * FROM Reader WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TranslationSource _result;
      // When no row matches, the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_TranslationSource(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private TranslationSource __entityCursorConverter_TranslationSource(Cursor cursor) {
    final TranslationSource _entity = new TranslationSource();
    // Each column is found by name, so a renamed or missing column throws IllegalArgumentException
    // instead of filling the wrong field.
    _entity.setId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
    _entity.setName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")));
    _entity.setNameEng(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name_eng")));
    _entity.setUrl(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")));
    _entity.setSort(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sort")));
    return _entity;
  }
}
