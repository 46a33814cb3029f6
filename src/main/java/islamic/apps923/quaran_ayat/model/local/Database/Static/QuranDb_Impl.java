package islamic.apps923.quaran_ayat.model.local.Database.Static;

import V.f_2;
import V.s_2;

import W.d_2;

import Y.g_2;
import Y.h_2;

import androidx.room.InvalidationTracker;

import app.quran.db.QuranDao;
import app.quran.db.QuranDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation over six tables: Aya, FullQuran, Page, PageSuraAya, SuraInfo and
 * Tahzeeb. Adding or changing a table needs matching edits in h(), the CREATE and DROP lists, the
 * check in g() and the identity hash.
 */
public final class QuranDb_Impl extends QuranDb {
  /**
   * Volatile so that a thread which sees a non-null value at the unlocked check also sees a fully
   * built DAO.
   */
  private volatile QuranDao quranDao;

  @Override
  public QuranDao getQuranDao() {
    if (quranDao != null) {
      return quranDao;
    } else {
      // Checked again under the lock because two threads can both pass the first check. Only the
      // first one creates the DAO, and the second returns that same DAO.
      synchronized(this) {
        if(quranDao == null) {
          quranDao = new QuranDaoImpl(this);
        }
        return quranDao;
      }
    }
  }

  @Override
  protected InvalidationTracker h() {
    // No shadow tables or views are declared, so invalidation covers only the six table names
    // listed, which must match the names in the CREATE statements.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Aya", "FullQuran","Page","PageSuraAya","SuraInfo","Tahzeeb");
  }

  @Override
  protected h_2 i(f_2 config) {
    final s_2 _openHelper = new s_2(config, new s_2.b_2(8) {
      @Override
      public void a(g_2 _db) {
        // IF NOT EXISTS leaves an existing table untouched. Every column is NOT NULL, so inserts
        // must supply all of them except the autoincremented id.
        _db.n("CREATE TABLE IF NOT EXISTS `Aya` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `FullQuran` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `Page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `PageSuraAya` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `SuraInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura_name` TEXT NOT NULL, `makki` INTEGER NOT NULL, `starting_aya_in_quran` INTEGER NOT NULL, `ayat_count` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `Tahzeeb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `aya_unique` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the schema hash, and INSERT OR REPLACE keeps it a single row.
        // This string must stay equal to the first hash passed to the helper constructor below.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede5839ca3cba57e595fc9ddfdb005a4')");
      }

      @Override
      public void b(g_2 _db) {
        // Drop order does not matter because no table declares a foreign key, as the empty key
        // sets in g() show.
        _db.n("DROP TABLE IF EXISTS `Aya`");
        _db.n("DROP TABLE IF EXISTS `FullQuran`");
        _db.n("DROP TABLE IF EXISTS `Page`");
        _db.n("DROP TABLE IF EXISTS `PageSuraAya`");
        _db.n("DROP TABLE IF EXISTS `SuraInfo`");
        _db.n("DROP TABLE IF EXISTS `Tahzeeb`");
        List _callbacks = QuranDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        List _callbacks = QuranDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        QuranDb_Impl.this.a = _db;
        QuranDb_Impl.this.v(_db);
        List _callbacks = QuranDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        W.b_2.a(_db);
      }

      // Compares each expected table with the one read from the open file, in creation order. The
      // first mismatch ends the check with false and a message holding both forms, and later
      // tables are not examined. Success needs all six tables to match.
      @Override
      public s_2.c_2 g(g_2 _db) {
        final HashMap<String, d_2.a_2> _columnsAya = new HashMap<String, d_2.a_2>(3);
        // The arguments are the column name, the declared type and the NOT NULL flag, then 1 only
        // for the primary-key column and 0 for the rest. These entries must track the CREATE
        // statement for the table.
        _columnsAya.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAya.put("sura", new d_2.a_2("sura", "INTEGER", true, 0, null, 1));
        _columnsAya.put("aya", new d_2.a_2("aya", "INTEGER", true, 0, null, 1));
        // Empty because no table declares foreign keys or indices.
        final HashSet _foreignKeysAya = new HashSet<>(0);
        final HashSet _indicesAya = new HashSet<>(0);
        final d_2 _infoAya = new d_2("Aya", _columnsAya, _foreignKeysAya, _indicesAya);
        final d_2 _existingAya = d_2.a(_db, "Aya");
        if (! _infoAya.equals(_existingAya)) {
          return new s_2.c_2(false, "Aya(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Aya).\n"
                  + " Expected:\n" + _infoAya + "\n"
                  + " Found:\n" + _existingAya);
        }
        final HashMap<String, d_2.a_2> _columnsFullQuran = new HashMap<String, d_2.a_2>(5);
        _columnsFullQuran.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFullQuran.put("page", new d_2.a_2("page", "INTEGER", true, 0, null, 1));
        _columnsFullQuran.put("sura", new d_2.a_2("sura", "INTEGER", true, 0, null, 1));
        _columnsFullQuran.put("aya", new d_2.a_2("aya", "INTEGER", true, 0, null, 1));
        _columnsFullQuran.put("text", new d_2.a_2("text", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFullQuran = new HashSet<>(0);
        final HashSet _indicesFullQuran = new HashSet<>(0);
        final d_2 _infoFullQuran = new d_2("FullQuran", _columnsFullQuran, _foreignKeysFullQuran, _indicesFullQuran);
        final d_2 _existingFullQuran = d_2.a(_db, "FullQuran");
        if (! _infoFullQuran.equals(_existingFullQuran)) {
          return new s_2.c_2(false, "FullQuran(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.FullQuran).\n"
                  + " Expected:\n" + _infoFullQuran + "\n"
                  + " Found:\n" + _existingFullQuran);
        }
        final HashMap<String, d_2.a_2> _columnsPage = new HashMap<String, d_2.a_2>(1);
        _columnsPage.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPage = new HashSet<>(0);
        final HashSet _indicesPage = new HashSet<>(0);
        final d_2 _infoPage = new d_2("Page", _columnsPage, _foreignKeysPage, _indicesPage);
        final d_2 _existingPage = d_2.a(_db, "Page");
        if (! _infoPage.equals(_existingPage)) {
          return new s_2.c_2(false, "Page(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Page).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        final HashMap<String, d_2.a_2> _columnsPageSuraAya = new HashMap<String, d_2.a_2>(4);
        _columnsPageSuraAya.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPageSuraAya.put("page", new d_2.a_2("page", "INTEGER", true, 0, null, 1));
        _columnsPageSuraAya.put("sura", new d_2.a_2("sura", "INTEGER", true, 0, null, 1));
        _columnsPageSuraAya.put("aya", new d_2.a_2("aya", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPageSuraAya = new HashSet<>(0);
        final HashSet _indicesPageSuraAya = new HashSet<>(0);
        final d_2 _infoPageSuraAya = new d_2("PageSuraAya", _columnsPageSuraAya, _foreignKeysPageSuraAya, _indicesPageSuraAya);
        final d_2 _existingPageSuraAya = d_2.a(_db, "PageSuraAya");
        if (! _infoPageSuraAya.equals(_existingPageSuraAya)) {
          return new s_2.c_2(false, "PageSuraAya(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.PageSuraAya).\n"
                  + " Expected:\n" + _infoPageSuraAya + "\n"
                  + " Found:\n" + _existingPageSuraAya);
        }
        final HashMap<String, d_2.a_2> _columnsSuraInfo = new HashMap<String, d_2.a_2>(5);
        _columnsSuraInfo.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSuraInfo.put("sura_name", new d_2.a_2("sura_name", "TEXT", true, 0, null, 1));
        _columnsSuraInfo.put("makki", new d_2.a_2("makki", "INTEGER", true, 0, null, 1));
        _columnsSuraInfo.put("starting_aya_in_quran", new d_2.a_2("starting_aya_in_quran", "INTEGER", true, 0, null, 1));
        _columnsSuraInfo.put("ayat_count", new d_2.a_2("ayat_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSuraInfo = new HashSet<>(0);
        final HashSet _indicesSuraInfo = new HashSet<>(0);
        final d_2 _infoSuraInfo = new d_2("SuraInfo", _columnsSuraInfo, _foreignKeysSuraInfo, _indicesSuraInfo);
        final d_2 _existingSuraInfo = d_2.a(_db, "SuraInfo");
        if (! _infoSuraInfo.equals(_existingSuraInfo)) {
          return new s_2.c_2(false, "SuraInfo(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo).\n"
                  + " Expected:\n" + _infoSuraInfo + "\n"
                  + " Found:\n" + _existingSuraInfo);
        }
        final HashMap<String, d_2.a_2> _columnsTahzeeb = new HashMap<String, d_2.a_2>(4);
        _columnsTahzeeb.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTahzeeb.put("sura", new d_2.a_2("sura", "INTEGER", true, 0, null, 1));
        _columnsTahzeeb.put("aya", new d_2.a_2("aya", "INTEGER", true, 0, null, 1));
        _columnsTahzeeb.put("aya_unique", new d_2.a_2("aya_unique", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTahzeeb = new HashSet<>(0);
        final HashSet _indicesTahzeeb = new HashSet<>(0);
        final d_2 _infoTahzeeb = new d_2("Tahzeeb", _columnsTahzeeb, _foreignKeysTahzeeb, _indicesTahzeeb);
        final d_2 _existingTahzeeb = d_2.a(_db, "Tahzeeb");
        if (! _infoTahzeeb.equals(_existingTahzeeb)) {
          return new s_2.c_2(false, "Tahzeeb(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Tahzeeb).\n"
                  + " Expected:\n" + _infoTahzeeb + "\n"
                  + " Found:\n" + _existingTahzeeb);
        }
        return new s_2.c_2(true, null);
      }
    }, "ede5839ca3cba57e595fc9ddfdb005a4", "a9d05f9d2bff3282bba802bfa71dc7f9");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
            .c(config.b)
            .b(_openHelper)
            .a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * There are no automatic migrations. A new empty list is returned on each call, so changing one
   * result does not affect later calls.
   */
  @Override
  public List k(Map autoMigrationSpecsMap) {
    List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set p() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map q() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(QuranDao.class, QuranDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
