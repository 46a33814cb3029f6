/*
 * Room database implementation for the Quran tables. It builds the open helper that creates, drops
 * and validates the tables, hands out one lazily created DAO, and registers the table names with
 * the invalidation tracker. When the file opens, RoomOpenHelper compares the identity hash stored
 * in room_master_table with the first hash passed to it, then calls onValidateSchema.
 * createAllTables writes that same hash, so both strings must always change together.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;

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
 * Tahzeeb. Adding or changing a table needs matching edits in createOpenHelper, the CREATE and
 * DROP lists, the check in onValidateSchema and the identity hash.
 */
public final class QuranDb_Impl extends QuranDb {
  /**
   * Cached DAO. It is volatile so the unlocked read in getQuranDao sees an instance that another
   * thread has fully published.
   */
  private volatile QuranDao quranDao;

  /**
   * Double-checked locking: the fast path returns the cached DAO without a lock. Only the first
   * callers synchronize on this database, and the re-check inside the lock stops two racing
   * threads from each building a QuranDaoImpl, so every caller gets the same instance.
   */
  @Override
  public QuranDao getQuranDao() {
    if (quranDao != null) {
      return quranDao;
    } else {
      synchronized(this) {
        if(quranDao == null) {
          quranDao = new QuranDaoImpl(this);
        }
        return quranDao;
      }
    }
  }

  /**
   * Registers the six table names so that observers of those tables hear about writes. The
   * shadow-table and view maps are empty because no FTS table or view is created here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Aya", "FullQuran","Page","PageSuraAya","SuraInfo","Tahzeeb");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 8 is the schema version Room compares with the version stored in the file; migrations
    // run between onPreMigrate and onPostMigrate. The two strings after the delegate are the
    // identity hashes checked against room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table gets an AUTOINCREMENT integer id and NOT NULL columns. Each type and
        // nullability here must match the TableInfo built in onValidateSchema, or the next open
        // fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Aya` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FullQuran` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `text` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PageSuraAya` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SuraInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura_name` TEXT NOT NULL, `makki` INTEGER NOT NULL, `starting_aya_in_quran` INTEGER NOT NULL, `ayat_count` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tahzeeb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `aya_unique` INTEGER NOT NULL)");
        // This hash must equal the first hash given to RoomOpenHelper below. If it does not, the
        // next open treats the file as having an unexpected schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede5839ca3cba57e595fc9ddfdb005a4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter because no table declares a foreign key, as the empty key
        // sets in onValidateSchema show.
        _db.execSQL("DROP TABLE IF EXISTS `Aya`");
        _db.execSQL("DROP TABLE IF EXISTS `FullQuran`");
        _db.execSQL("DROP TABLE IF EXISTS `Page`");
        _db.execSQL("DROP TABLE IF EXISTS `PageSuraAya`");
        _db.execSQL("DROP TABLE IF EXISTS `SuraInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Tahzeeb`");
        // After the tables are dropped, any callbacks registered on the database are walked in
        // turn.
        List _callbacks = QuranDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.NullCheck.checkNotNull(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List _callbacks = QuranDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.NullCheck.checkNotNull(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object, then lets the invalidation tracker
        // set up change tracking on that same connection before any callback runs.
        QuranDb_Impl.this.mDatabase = _db;
        QuranDb_Impl.this.internalInitInvalidationTracker(_db);
        List _callbacks = QuranDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.NullCheck.checkNotNull(_iterator.next());
            throw null;
          }
        }
      }

      // Nothing is restored after a migration because onPreMigrate only removes FTS sync triggers
      // and no FTS table is declared here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS sync triggers before a migration alters the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, not-null flag, position in the primary key (1 for
        // id, 0 for every other column), a default value of null, and a flag for where the
        // definition came from. Each map must list exactly the columns created in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAya = new HashMap<String, TableInfo.Column>(3);
        _columnsAya.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAya.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
        _columnsAya.put("aya", new TableInfo.Column("aya", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAya = new HashSet<>(0);
        final HashSet _indicesAya = new HashSet<>(0);
        final TableInfo _infoAya = new TableInfo("Aya", _columnsAya, _foreignKeysAya, _indicesAya);
        // TableInfo.read inspects the live table. A missing table, or any difference in column
        // type, nullability, key position, foreign keys or indices, makes equals return false.
        final TableInfo _existingAya = TableInfo.read(_db, "Aya");
        if (! _infoAya.equals(_existingAya)) {
          // Validation stops at the first mismatching table, so the message names only that table
          // and its expected and found layouts.
          return new RoomOpenHelper.ValidationResult(false, "Aya(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Aya).\n"
                  + " Expected:\n" + _infoAya + "\n"
                  + " Found:\n" + _existingAya);
        }
        final HashMap<String, TableInfo.Column> _columnsFullQuran = new HashMap<String, TableInfo.Column>(5);
        _columnsFullQuran.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFullQuran.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsFullQuran.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
        _columnsFullQuran.put("aya", new TableInfo.Column("aya", "INTEGER", true, 0, null, 1));
        _columnsFullQuran.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFullQuran = new HashSet<>(0);
        final HashSet _indicesFullQuran = new HashSet<>(0);
        final TableInfo _infoFullQuran = new TableInfo("FullQuran", _columnsFullQuran, _foreignKeysFullQuran, _indicesFullQuran);
        final TableInfo _existingFullQuran = TableInfo.read(_db, "FullQuran");
        if (! _infoFullQuran.equals(_existingFullQuran)) {
          return new RoomOpenHelper.ValidationResult(false, "FullQuran(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.FullQuran).\n"
                  + " Expected:\n" + _infoFullQuran + "\n"
                  + " Found:\n" + _existingFullQuran);
        }
        final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(1);
        _columnsPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPage = new HashSet<>(0);
        final HashSet _indicesPage = new HashSet<>(0);
        final TableInfo _infoPage = new TableInfo("Page", _columnsPage, _foreignKeysPage, _indicesPage);
        final TableInfo _existingPage = TableInfo.read(_db, "Page");
        // Example: if Page had an extra column, this returns false with Page's expected and found
        // layouts, and PageSuraAya, SuraInfo and Tahzeeb are never read.
        if (! _infoPage.equals(_existingPage)) {
          return new RoomOpenHelper.ValidationResult(false, "Page(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Page).\n"
                  + " Expected:\n" + _infoPage + "\n"
                  + " Found:\n" + _existingPage);
        }
        final HashMap<String, TableInfo.Column> _columnsPageSuraAya = new HashMap<String, TableInfo.Column>(4);
        _columnsPageSuraAya.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPageSuraAya.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsPageSuraAya.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
        _columnsPageSuraAya.put("aya", new TableInfo.Column("aya", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPageSuraAya = new HashSet<>(0);
        final HashSet _indicesPageSuraAya = new HashSet<>(0);
        final TableInfo _infoPageSuraAya = new TableInfo("PageSuraAya", _columnsPageSuraAya, _foreignKeysPageSuraAya, _indicesPageSuraAya);
        final TableInfo _existingPageSuraAya = TableInfo.read(_db, "PageSuraAya");
        if (! _infoPageSuraAya.equals(_existingPageSuraAya)) {
          return new RoomOpenHelper.ValidationResult(false, "PageSuraAya(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.PageSuraAya).\n"
                  + " Expected:\n" + _infoPageSuraAya + "\n"
                  + " Found:\n" + _existingPageSuraAya);
        }
        final HashMap<String, TableInfo.Column> _columnsSuraInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsSuraInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSuraInfo.put("sura_name", new TableInfo.Column("sura_name", "TEXT", true, 0, null, 1));
        _columnsSuraInfo.put("makki", new TableInfo.Column("makki", "INTEGER", true, 0, null, 1));
        _columnsSuraInfo.put("starting_aya_in_quran", new TableInfo.Column("starting_aya_in_quran", "INTEGER", true, 0, null, 1));
        _columnsSuraInfo.put("ayat_count", new TableInfo.Column("ayat_count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSuraInfo = new HashSet<>(0);
        final HashSet _indicesSuraInfo = new HashSet<>(0);
        final TableInfo _infoSuraInfo = new TableInfo("SuraInfo", _columnsSuraInfo, _foreignKeysSuraInfo, _indicesSuraInfo);
        final TableInfo _existingSuraInfo = TableInfo.read(_db, "SuraInfo");
        if (! _infoSuraInfo.equals(_existingSuraInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SuraInfo(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo).\n"
                  + " Expected:\n" + _infoSuraInfo + "\n"
                  + " Found:\n" + _existingSuraInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTahzeeb = new HashMap<String, TableInfo.Column>(4);
        _columnsTahzeeb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTahzeeb.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
        _columnsTahzeeb.put("aya", new TableInfo.Column("aya", "INTEGER", true, 0, null, 1));
        _columnsTahzeeb.put("aya_unique", new TableInfo.Column("aya_unique", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTahzeeb = new HashSet<>(0);
        final HashSet _indicesTahzeeb = new HashSet<>(0);
        final TableInfo _infoTahzeeb = new TableInfo("Tahzeeb", _columnsTahzeeb, _foreignKeysTahzeeb, _indicesTahzeeb);
        final TableInfo _existingTahzeeb = TableInfo.read(_db, "Tahzeeb");
        if (! _infoTahzeeb.equals(_existingTahzeeb)) {
          return new RoomOpenHelper.ValidationResult(false, "Tahzeeb(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Tahzeeb).\n"
                  + " Expected:\n" + _infoTahzeeb + "\n"
                  + " Found:\n" + _existingTahzeeb);
        }
        // Reached only when all six tables match, which lets Room finish opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ede5839ca3cba57e595fc9ddfdb005a4", "a9d05f9d2bff3282bba802bfa71dc7f9");
    // The Room helper becomes the callback of the platform helper, so create, upgrade and open
    // events on the named file go through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared; each call returns a new empty list.
   */
  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps the DAO interface to the converter classes its implementation reports, so Room can check
   * that the builder supplied them.
   */
  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(QuranDao.class, QuranDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless main-thread queries were allowed, because emptying
    // every table can take a while.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The six deletes share one transaction, so if any statement throws, none of the deletions
      // are kept.
      _db.execSQL("DELETE FROM `Aya`");
      _db.execSQL("DELETE FROM `FullQuran`");
      _db.execSQL("DELETE FROM `Page`");
      _db.execSQL("DELETE FROM `PageSuraAya`");
      _db.execSQL("DELETE FROM `SuraInfo`");
      _db.execSQL("DELETE FROM `Tahzeeb`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception and rolls back when setTransactionSuccessful
      // was not reached.
      super.endTransaction();
      // Checkpointing the write-ahead log and then running VACUUM gives freed pages back to the
      // file system. VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
