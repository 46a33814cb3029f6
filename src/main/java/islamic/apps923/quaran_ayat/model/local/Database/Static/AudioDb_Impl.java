/*
 * Defines the schema of the audio database at version 10, a single Reader table. The open helper
 * built here creates that table on a fresh file, or checks the copied asset file against the
 * expected columns. onOpen keeps the connection and starts change tracking on Reader. The DAO is
 * built lazily from this instance, and clearAllTables empties the table inside a transaction.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import audio.AudioDao;
import audio.AudioDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioDb_Impl extends AudioDb {
  // Volatile so a DAO assigned under the lock is fully visible to threads that read it without
  // locking.
  private volatile AudioDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version 10 must equal the version stored in the asset file, or the destructive fallback
    // rebuilds the tables empty through dropAllTables and createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, including id, so validation expects the not-null flag set on
        // all five columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Reader` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `name_eng` TEXT NOT NULL, `url` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here has to match the first hash given to RoomOpenHelper
        // below, or the database fails to open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faac613248c8db91238a02d823dd7dae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Reader`");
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
        // The connection is stored before tracking starts, so later queries and change
        // notifications use this database.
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
        // Clears leftover FTS sync triggers before any table is altered by a migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsReader = new HashMap<String, TableInfo.Column>(5);
        // Arguments are name, affinity, not-null, primary-key position, default and origin; id is
        // the only key column, so its position is 1 and the rest are 0.
        _columnsReader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReader.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsReader.put("name_eng", new TableInfo.Column("name_eng", "TEXT", true, 0, null, 1));
        _columnsReader.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsReader.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReader = new HashSet(0);
        final HashSet _indicesReader = new HashSet(0);
        final TableInfo _infoReader = new TableInfo("Reader", _columnsReader, _foreignKeysReader, _indicesReader);
        final TableInfo _existingReader = TableInfo.read(db, "Reader");
        // A mismatch between the copied table and this description returns a failure naming both
        // layouts.
        if (!_infoReader.equals(_existingReader)) {
          return new RoomOpenHelper.ValidationResult(false, "Reader(islamic.apps923.quaran_ayat.model.local.Entity.Static.Audio.Reader).\n"
                  + " Expected:\n" + _infoReader + "\n"
                  + " Found:\n" + _existingReader);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faac613248c8db91238a02d823dd7dae", "97669c934fb1a410c1a544213601b89f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Reader is tracked; with no shadow tables or views, nothing else raises change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Reader");
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecsMap) {
    // No automatic migrations exist, so schema changes rely on the destructive fallback.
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
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    // Records the converters that AudioDaoImpl declares for the AudioDao interface.
    _daoDependencies.put(AudioDao.class, AudioDaoImpl.getRequiredConverters());
    return _daoDependencies;
  }

  @Override
  public AudioDao getAudioDao() {
    // Double-checked creation: no lock once the DAO exists, and the recheck under the lock ensures
    // only one is ever built.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new AudioDaoImpl(this);
        }
        return _dao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Passes on the main thread too, because the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete is wrapped in a transaction so endTransaction in the finally block always pairs
      // with this begin.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Reader`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped if an outer transaction is still open, because SQLite rejects it inside
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
