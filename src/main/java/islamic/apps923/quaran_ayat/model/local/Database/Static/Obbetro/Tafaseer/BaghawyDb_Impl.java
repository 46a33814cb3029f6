/*
 * Supplies Room with the concrete BaghawyDb over one Obbetro table. createOpenHelper wraps a
 * delegate in a RoomOpenHelper that creates, drops and validates the table for schema version 3.
 * onOpen gives the connection to the database object and starts invalidation tracking. getDao
 * hands out one lazily built ObbetroVerseLookupSecondImpl, and clearAllTables empties the table
 * through the same helper.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.obbetro.dao.ObbetroVerseLookupSecond;
import app.obbetro.dao.ObbetroVerseLookupSecondImpl;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Describes the Obbetro table with four nullable columns and id as primary key without
 * AUTOINCREMENT. The layout and both hash strings are the same as in
 * Al_Jalalayn_In_EnglishDb_Impl, but the table lives in its own file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaghawyDb_Impl extends BaghawyDb {
  private volatile ObbetroVerseLookupSecond _obbetroVerseLookupSecond;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The helper compares 3 with the version stored in the file, and the closing strings with the
    // stored identity_hash, accepting either one. A version mismatch with no migration path
    // triggers dropAllTables, then createAllTables, under the fallback set in getInstance.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names and types must match the expected map in onValidateSchema exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Same string as the first argument to RoomOpenHelper below; change both together or neither.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only Obbetro is dropped; room_master_table is kept and its row is rewritten when
        // createAllTables runs.
        db.execSQL("DROP TABLE IF EXISTS `Obbetro`");
        List _callbacks = BaghawyDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // a registered callback ends in an exception here
            android.support.v4.media.session.NullCheck.checkNotNull(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List _callbacks = BaghawyDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.NullCheck.checkNotNull(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored before invalidation tracking is initialised on it.
        BaghawyDb_Impl.this.mDatabase = db;
        BaghawyDb_Impl.this.internalInitInvalidationTracker(db);
        List _callbacks = BaghawyDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.NullCheck.checkNotNull(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrating; no FTS table exists here, so the empty
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives name, type, NOT NULL flag and primary-key position. Example: id is
        // INTEGER, nullable, key position 1, as in the CREATE statement; sura, aya and nass use
        // position 0.
        final HashMap<String, TableInfo.Column> _columnsObbetro = new HashMap<String, TableInfo.Column>(4);
        _columnsObbetro.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsObbetro.put("sura", new TableInfo.Column("sura", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("aya", new TableInfo.Column("aya", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("nass", new TableInfo.Column("nass", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysObbetro = new HashSet(0);
        final HashSet _indicesObbetro = new HashSet(0);
        final TableInfo _infoObbetro = new TableInfo("Obbetro", _columnsObbetro, _foreignKeysObbetro, _indicesObbetro);
        // Reads the layout the opened file really has.
        final TableInfo _existingObbetro = TableInfo.read(db, "Obbetro");
        // A mismatch in columns, foreign keys or indices fails the check; for example, nass stored
        // as NOT NULL would fail. The open then stops, with both layouts in the message.
        if (! _infoObbetro.equals(_existingObbetro)) {
          return new RoomOpenHelper.ValidationResult(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Baghawy.Obbetro).\n"
                  + " Expected:\n" + _infoObbetro + "\n"
                  + " Found:\n" + _existingObbetro);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8897d6b6fa924e753f12a9bc179e4da7", "20012d351a77f453622ad64c37d28b75");
    // The factory from config builds the actual SQLite helper, with RoomOpenHelper as its
    // callback, so all lifecycle events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Obbetro is the only observed table; no shadow tables or views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Obbetro");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Names the converters ObbetroVerseLookupSecondImpl requires, keyed by its DAO interface, so
    // Room can check them against those registered on the builder.
    _typeConvertersMap.put(ObbetroVerseLookupSecond.class, ObbetroVerseLookupSecondImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations are defined, so version changes rely on the destructive fallback.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public ObbetroVerseLookupSecond getDao() {
    // Fast path without the lock; inside the lock the null check repeats, so two racing threads
    // end up sharing one DAO.
    if (_obbetroVerseLookupSecond != null) {
      return _obbetroVerseLookupSecond;
    } else {
      synchronized(this) {
        if(_obbetroVerseLookupSecond == null) {
          _obbetroVerseLookupSecond = new ObbetroVerseLookupSecondImpl(this);
        }
        return _obbetroVerseLookupSecond;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Asserts the calling thread before the writable database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All rows are deleted in one transaction; an exception skips setTransactionSuccessful, so
    // endTransaction rolls back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Obbetro`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction closes, a full WAL checkpoint copies logged pages into the main
      // file; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction remains open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
