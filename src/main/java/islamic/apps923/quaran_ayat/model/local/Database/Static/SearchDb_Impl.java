/*
 * Room database implementation for the search table. It builds the open helper that creates, drops
 * and validates the table, hands out one lazily created DAO, and registers the table with the
 * invalidation tracker. On open, RoomOpenHelper compares the hash stored in room_master_table with
 * the first hash passed to it, then runs onValidateSchema; createAllTables writes that same hash,
 * so the two must change together.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;

import androidx.room.InvalidationTracker;

import search.SearchDao;
import search.SearchDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation with one table, Search, keyed by aya_unique. Changing that table needs
 * matching edits in createOpenHelper, the CREATE and DROP statements, onValidateSchema and the
 * identity hash.
 */
public final class SearchDb_Impl extends SearchDb {
  /**
   * Cached DAO. It is volatile so the unlocked read in getSearchDao sees an instance that another
   * thread has fully published.
   */
  private volatile SearchDao searchDao;

  /**
   * Double-checked locking: only the first callers lock this database, and the re-check inside the
   * lock makes sure a single SearchDaoImpl is ever built and shared.
   */
  @Override
  public SearchDao getSearchDao() {
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new SearchDaoImpl(this);
        }
        return searchDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Search is tracked. The empty maps mean there are no FTS shadow tables or views to map
    // onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Search");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // aya_unique is a plain primary key without AUTOINCREMENT, so each row keeps the key value
        // it is stored with. Types and nullability must match the TableInfo in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Search` (`aya_unique` INTEGER NOT NULL, `search_text` TEXT NOT NULL, PRIMARY KEY(`aya_unique`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first hash passed to RoomOpenHelper below, or the next open rejects the
        // file's schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '092dd29b34778b8606cd2560b5512c5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Search`");
        List _callbacks = SearchDb_Impl.this.mCallbacks;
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
        List _callbacks = SearchDb_Impl.this.mCallbacks;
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
        // Stores the connection on the database object, then starts change tracking on it before
        // any callback runs.
        SearchDb_Impl.this.mDatabase = _db;
        SearchDb_Impl.this.internalInitInvalidationTracker(_db);
        List _callbacks = SearchDb_Impl.this.mCallbacks;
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
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS sync triggers before a migration changes the table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearch = new HashMap<String, TableInfo.Column>(2);
        // Position 1 marks aya_unique as the only primary-key column; search_text, at 0, is not
        // part of the key.
        _columnsSearch.put("aya_unique", new TableInfo.Column("aya_unique", "INTEGER", true, 1, null, 1));
        _columnsSearch.put("search_text", new TableInfo.Column("search_text", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSearch = new HashSet<>(0);
        final HashSet _indicesSearch = new HashSet<>(0);
        final TableInfo _infoSearch = new TableInfo("Search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
        final TableInfo _existingSearch = TableInfo.read(_db, "Search");
        // A missing table or any difference in columns, foreign keys or indices fails validation
        // with both layouts in the message.
        if (! _infoSearch.equals(_existingSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "Search(islamic.apps923.quaran_ayat.model.local.Entity.Static.Search.Search).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "092dd29b34778b8606cd2560b5512c5a", "5831a850da4385cb2b7c8701e549b206");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build();
    // The platform helper is built with the Room helper as its callback, so open and upgrade
    // events reach the delegate above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecsMap) {
    // No auto-migrations are declared; each call returns a new empty list.
    List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // Maps the DAO interface to the converter classes its implementation reports, so Room can
    // check that they were supplied.
    _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction that is ended in the finally block, which rolls it
      // back if setTransactionSuccessful is not reached.
      _db.execSQL("DELETE FROM `Search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the write-ahead log, then runs VACUUM to shrink the file, but only when no
      // outer transaction is open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
