/*
 * Supplies the concrete schema for the runtime database at version 3, with a Favorite table and a
 * Werd table. Room calls createOpenHelper once while building the database. The helper it returns
 * runs createAllTables on a fresh file and onValidateSchema after a migration, and onOpen stores
 * the live connection and starts change tracking for both tables. The DAO is created lazily from
 * this same instance, and clearAllTables empties both tables in one transaction.
 */
package islamic.apps923.quaran_ayat.model.local.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import app.dao.ReadingDao;
import app.dao.ReadingDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RunTimeDb_Impl extends RunTimeDb {
  // Written once under the instance lock and read without it; volatile lets other threads see the
  // fully built DAO.
  private volatile ReadingDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version compared with the file's stored version. Because the builder
    // allows destructive fallback and declares no migrations, a mismatch makes Room drop and
    // recreate the tables through dropAllTables and createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id has no NOT NULL, so validation expects it nullable, while aya_unique and every Werd
        // column except methodType are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `aya_unique` INTEGER NOT NULL, `note` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Werd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `methodType` TEXT, `werdValue` INTEGER NOT NULL, `date` INTEGER NOT NULL, `first_aya_in_day` INTEGER NOT NULL, `last_aya_in_day` INTEGER NOT NULL, `selectedWerd` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that RoomOpenHelper later compares with the first hash passed
        // to its constructor; if the two strings differ, opening the database fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e1e029f06f96f7a9bfb8e53a0a9d12b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Favorite`");
        db.execSQL("DROP TABLE IF EXISTS `Werd`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            android.support.v4.media.session.NullCheck.checkNotNull(mCallbacks.get(_i));
            // registered callbacks are not supported; fail on the first one
            throw null;
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            android.support.v4.media.session.NullCheck.checkNotNull(mCallbacks.get(_i));
            // registered callbacks are not supported; fail on the first one
            throw null;
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Keeps the open connection on the database object, then starts change tracking for the
        // tables listed in createInvalidationTracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            android.support.v4.media.session.NullCheck.checkNotNull(mCallbacks.get(_i));
            // registered callbacks are not supported; fail on the first one
            throw null;
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes triggers that Room's FTS support may have left before a migration changes any
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column carries the name, type affinity, not-null flag, primary-key position (1 for
        // the single key column, 0 for none), default value and origin. For example, id is
        // INTEGER, nullable and at key position 1, which matches the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(3);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsFavorite.put("aya_unique", new TableInfo.Column("aya_unique", "INTEGER", true, 0, null, 1));
        _columnsFavorite.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysFavorite = new HashSet(0);
        final HashSet _indicesFavorite = new HashSet(0);
        final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(db, "Favorite");
        // TableInfo.read describes the table as it exists on disk. Any difference in columns, keys
        // or indices returns a failure naming both layouts, and the Werd check is not reached.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "Favorite(islamic.apps923.quaran_ayat.model.local.Entity.RunTime.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        final HashMap<String, TableInfo.Column> _columnsWerd = new HashMap<String, TableInfo.Column>(7);
        _columnsWerd.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsWerd.put("methodType", new TableInfo.Column("methodType", "TEXT", false, 0, null, 1));
        _columnsWerd.put("werdValue", new TableInfo.Column("werdValue", "INTEGER", true, 0, null, 1));
        _columnsWerd.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsWerd.put("first_aya_in_day", new TableInfo.Column("first_aya_in_day", "INTEGER", true, 0, null, 1));
        _columnsWerd.put("last_aya_in_day", new TableInfo.Column("last_aya_in_day", "INTEGER", true, 0, null, 1));
        _columnsWerd.put("selectedWerd", new TableInfo.Column("selectedWerd", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysWerd = new HashSet(0);
        final HashSet _indicesWerd = new HashSet(0);
        final TableInfo _infoWerd = new TableInfo("Werd", _columnsWerd, _foreignKeysWerd, _indicesWerd);
        final TableInfo _existingWerd = TableInfo.read(db, "Werd");
        if (!_infoWerd.equals(_existingWerd)) {
          return new RoomOpenHelper.ValidationResult(false, "Werd(islamic.apps923.quaran_ayat.model.local.Entity.RunTime.Werd).\n"
                  + " Expected:\n" + _infoWerd + "\n"
                  + " Found:\n" + _existingWerd);
        }
        // Reached only when both tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e1e029f06f96f7a9bfb8e53a0a9d12b", "bc917c3443740e70fec8aa5dd7c421d6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, the tracker watches only Favorite and Werd. A new
    // entity table must be added to this list, or observers of that table are never notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorite","Werd");
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecsMap) {
    // With no automatic migrations, a version change falls through to the destructive fallback.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Reports the converter classes that ReadingDaoImpl says it needs, keyed by the DAO interface,
    // so Room can match them with the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    _daoDependencies.put(ReadingDao.class, ReadingDaoImpl.getRequiredConverters());
    return _daoDependencies;
  }

  @Override
  public ReadingDao getRunTimeDao() {
    // This fast path takes no lock once the DAO exists. The second null check inside the lock
    // stops two threads that both saw null from each building a DAO.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new ReadingDaoImpl(this);
        }
        return _dao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The builder allowed main-thread queries, which makes this check pass on any thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting rows keeps the tables and the identity hash in place, and both deletes commit
      // together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Favorite`");
      _db.execSQL("DELETE FROM `Werd`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped if the caller still
      // holds an outer transaction after this nested one ended.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
