/*
 * Fetches the Obbetro row that matches a sura and aya number through Room and maps it onto an
 * ObbetroEntity, or returns null when no row matches. lookupVerse binds both numbers into a pooled
 * query and reads only the first row. It then closes the cursor and releases the query in a
 * finally block.
 */
package app.obbetro.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.ObbetroEntity;

@SuppressWarnings("unchecked")
public final class ObbetroVerseLookupEighthImpl implements ObbetroVerseLookupEighth {
  private final RoomDatabase database;

  public ObbetroVerseLookupEighthImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns an empty list, so this lookup needs no type converters.
   */
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public ObbetroEntity lookupVerse(int sura, int aya) {
    final String _sql = "SELECT * FROM Obbetro where sura = ? and aya = ? ";
    // The 2 reserves two bind slots, and release in the finally block hands the pooled query back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes start at 1, so sura fills the first ? and aya the second; lookupVerse(2, 255)
    // binds 2 and then 255.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sura);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aya);
    this.database.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each index lookup throws if the result lacks the named column, so a table without id,
      // sura, aya or nass fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSura = CursorUtil.getColumnIndexOrThrow(_cursor, "sura");
      final int _cursorIndexOfAya = CursorUtil.getColumnIndexOrThrow(_cursor, "aya");
      final int _cursorIndexOfNass = CursorUtil.getColumnIndexOrThrow(_cursor, "nass");
      final ObbetroEntity _result;
      // Further rows with the same sura and aya are ignored, and an empty result yields null.
      if(_cursor.moveToFirst()) {
        _result = new ObbetroEntity();
        final Long _tmpId;
        // SQL NULL stays Java null instead of becoming 0, and the same check guards each column
        // below.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpSura;
        if (_cursor.isNull(_cursorIndexOfSura)) {
          _tmpSura = null;
        } else {
          _tmpSura = _cursor.getInt(_cursorIndexOfSura);
        }
        _result.setSura(_tmpSura);
        final Integer _tmpAya;
        if (_cursor.isNull(_cursorIndexOfAya)) {
          _tmpAya = null;
        } else {
          _tmpAya = _cursor.getInt(_cursorIndexOfAya);
        }
        _result.setAya(_tmpAya);
        final String _tmpNass;
        if (_cursor.isNull(_cursorIndexOfNass)) {
          _tmpNass = null;
        } else {
          _tmpNass = _cursor.getString(_cursorIndexOfNass);
        }
        _result.setNass(_tmpNass);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
