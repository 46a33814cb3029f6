/*
 * Implements TafseerTypeDao over a RoomDatabase, running each SQL query on the calling thread.
 * Rows are mapped to ObbetroType through one shared converter. Statements come from Room's pool,
 * and they and their cursors are given back in finally blocks whether or not mapping throws.
 */
package basedao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Base.ObbetroType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TafseerTypeDaoImpl implements TafseerTypeDao {
  private final RoomDatabase __db;

  public TafseerTypeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are used by these queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ObbetroType> getTypes() {
    final String _sql = "SELECT * FROM ObbetroType ORDER BY sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ObbetroType> _result = new ArrayList<ObbetroType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ObbetroType(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ObbetroType getType(final int id) {
    final String _sql = "SELECT * FROM ObbetroType WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long, since a statement binds integers only as long.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ObbetroType _result;
      // Returns null when no row has this id.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ObbetroType(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ObbetroType __entityCursorConverter_ObbetroType(Cursor cursor) {
    final ObbetroType _entity = new ObbetroType();
    // Fields are assigned directly. A column missing from the cursor throws
    // IllegalArgumentException from getColumnIndexOrThrow rather than leaving a field unset.
    _entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
    _entity.sort = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sort"));
    return _entity;
  }
}
