/*
 * Implements each QuranDao query as a blocking call. Each method acquires a RoomSQLiteQuery sized
 * to its argument count, binds the arguments by 1-based position, runs it through DBUtil.query and
 * maps rows with one of four cursor converters. Single-row lookups give null when the cursor is
 * empty, lists give an empty list and the count gives 0. Each method closes the cursor and
 * releases the statement in a finally block, so both are returned even when mapping throws.
 */
package app.quran.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.FullQuran;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.PageSuraAya;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Tahzeeb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads only; each query runs outside a transaction. Rows are mapped by column name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuranDaoImpl implements QuranDao {
  // The one database every query runs on and checks its transaction state against.
  private final RoomDatabase __db;

  public QuranDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are used by these queries.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public FullQuran getAya(final int id) {
    final String _sql = "SELECT * FROM FullQuran WHERE id = ?";
    // acquire is told the number of ? placeholders, here 1; the statement may come from Room's
    // pool, which is why release() in finally matters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1; the int id widens to the long that bindLong takes.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's guard against a blocking call inside a suspending transaction's context; it throws
    // rather than run the query.
    __db.assertNotSuspendingTransaction();
    // false: the cursor is not copied into memory first; null: no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FullQuran _result;
      // moveToFirst is false on an empty result, which becomes null; if several rows matched, only
      // the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FullQuran(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor first, then statement, on every path including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FullQuran getAyaInSura(final int sura, final int aya) {
    final String _sql = "SELECT * FROM FullQuran WHERE sura = ? AND aya = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sura);
    // Positions follow the order of the placeholders: sura = ? is 1 and aya = ? is 2, so
    // getAyaInSura(2, 255) looks for sura 2, aya 255.
    _argIndex = 2;
    _statement.bindLong(_argIndex, aya);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FullQuran _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FullQuran(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FullQuran> getAyasOfPage(final int page) {
    final String _sql = "SELECT * FROM FullQuran WHERE page = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list; moveToNext starts before the first row, so the loop maps each row
      // once and an empty result gives an empty list.
      final List<FullQuran> _result = new ArrayList<FullQuran>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FullQuran(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FullQuran getFirstAyaOfPage(final int page) {
    // ORDER BY id with LIMIT 1 returns the page's row with the lowest id; an unknown page gives
    // null.
    final String _sql = "SELECT * FROM FullQuran WHERE page = ? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FullQuran _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FullQuran(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FullQuran> getAyasOfSura(final int sura) {
    final String _sql = "SELECT * FROM FullQuran WHERE sura = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sura);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FullQuran> _result = new ArrayList<FullQuran>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FullQuran(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FullQuran> getAllAyas() {
    final String _sql = "SELECT * FROM FullQuran ORDER BY id";
    // No placeholders, so acquire gets 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Loads every FullQuran row into one list in memory.
      final List<FullQuran> _result = new ArrayList<FullQuran>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FullQuran(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PageSuraAya getPage(final int page) {
    final String _sql = "SELECT * FROM PageSuraAya WHERE page = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PageSuraAya _result;
      // With no ORDER BY, if several rows share the page, the one mapped is whichever the cursor
      // yields first.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_PageSuraAya(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PageSuraAya> getPages() {
    final String _sql = "SELECT * FROM PageSuraAya ORDER BY page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PageSuraAya> _result = new ArrayList<PageSuraAya>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_PageSuraAya(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SuraInfo getSura(final int sura) {
    final String _sql = "SELECT * FROM SuraInfo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sura);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SuraInfo _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_SuraInfo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SuraInfo> getSuras() {
    final String _sql = "SELECT * FROM SuraInfo ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SuraInfo> _result = new ArrayList<SuraInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_SuraInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SuraInfo> findSurasByNumber(final String number) {
    // CAST turns the id into text, so the comparison is textual: "2" finds sura 2, while "02" or "
    // 2" find nothing; AyaRepository.searchSuras trims its query before calling.
    final String _sql = "SELECT * FROM SuraInfo WHERE CAST(id AS TEXT) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds SQL NULL, and id = NULL is never true, so the result is an empty list.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SuraInfo> _result = new ArrayList<SuraInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_SuraInfo(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tahzeeb getQuarter(final int quarter) {
    final String _sql = "SELECT * FROM Tahzeeb WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The quarter number is the Tahzeeb row id; a number with no row gives null.
    _statement.bindLong(_argIndex, quarter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Tahzeeb _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Tahzeeb(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tahzeeb getQuarterStartingAt(final int ayaId) {
    // An exact match on the quarter's starting aya; an aya inside a quarter but not at its start
    // gives null.
    final String _sql = "SELECT * FROM Tahzeeb WHERE aya_unique = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ayaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Tahzeeb _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Tahzeeb(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countQuartersUpTo(final int ayaId) {
    // Counts quarter starts at or before the aya: if quarters started at aya ids 1 and 30, ayaId
    // 29 gives 1 and ayaId 30 gives 2.
    final String _sql = "SELECT COUNT(*) FROM Tahzeeb WHERE aya_unique <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ayaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, with 0 when nothing matches; the else branch only covers
      // an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and the index
  // lookup is repeated for every row.
  private FullQuran __entityCursorConverter_FullQuran(Cursor cursor) {
    final FullQuran _entity = new FullQuran();
    _entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.page = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "page"));
    _entity.sura = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sura"));
    _entity.aya = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "aya"));
    // A NULL text column becomes a null string.
    _entity.text = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text"));
    return _entity;
  }

  private PageSuraAya __entityCursorConverter_PageSuraAya(Cursor cursor) {
    final PageSuraAya _entity = new PageSuraAya();
    // PageSuraAya rows carry id, page, sura and aya; AyaRepository keeps only page from them.
    _entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.page = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "page"));
    _entity.sura = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sura"));
    _entity.aya = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "aya"));
    return _entity;
  }

  private SuraInfo __entityCursorConverter_SuraInfo(Cursor cursor) {
    final SuraInfo _entity = new SuraInfo();
    _entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    // Column names are snake_case and fields camelCase, so a renamed column must be changed here
    // by hand: sura_name fills suraName.
    _entity.suraName = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sura_name"));
    _entity.makki = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "makki"));
    _entity.startingAyaInQuran = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "starting_aya_in_quran"));
    _entity.ayatCount = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ayat_count"));
    return _entity;
  }

  private Tahzeeb __entityCursorConverter_Tahzeeb(Cursor cursor) {
    final Tahzeeb _entity = new Tahzeeb();
    _entity.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
    _entity.sura = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sura"));
    _entity.aya = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "aya"));
    // aya_unique is the column that getQuarterStartingAt and countQuartersUpTo filter on.
    _entity.ayaUnique = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "aya_unique"));
    return _entity;
  }
}
