/*
 * Room's implementation of SearchDao.search. It binds the text into a LIKE pattern that matches it
 * anywhere in search_text and runs the query. Each cursor row becomes a Search holding the aya
 * number and text, in aya_unique order. The cursor and the statement are released in a finally
 * block whether reading succeeds or throws.
 */
package search;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Search.Search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDaoImpl implements SearchDao {
  private final RoomDatabase __db;

  public SearchDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are used by these queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Search> search(final String text) {
    // The bound text sits between two % wildcards, so a row matches when its search_text contains
    // the text anywhere.
    final String _sql = "SELECT * FROM Search WHERE search_text LIKE '%' || ? || '%' ORDER BY aya_unique";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null text is bound as SQL NULL; the concatenated pattern is then NULL, and LIKE matches no
    // rows.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // Throws when called inside a suspending transaction, where this blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfAyaUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "aya_unique");
      final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "search_text");
      // Sized to the row count so the list does not grow while it is filled.
      final List<Search> _result = new ArrayList<Search>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Search _item = new Search();
        _item.ayaUnique = _cursor.getInt(_cursorIndexOfAyaUnique);
        _item.searchText = _cursor.getString(_cursorIndexOfSearchText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
