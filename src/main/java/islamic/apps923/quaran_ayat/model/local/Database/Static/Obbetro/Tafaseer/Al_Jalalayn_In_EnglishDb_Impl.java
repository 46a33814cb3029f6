/*
 * Supplies Room with the concrete Al_Jalalayn_In_EnglishDb over the single Obbetro table.
 * createOpenHelper builds the RoomOpenHelper whose delegate creates, drops and validates that
 * table, keyed to schema version 3 and the two hash strings. onOpen stores the connection and
 * starts invalidation tracking on it. getDao lazily builds one ObbetroVerseLookupImpl per database
 * object, and clearAllTables empties the table through the same helper.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.obbetro.dao.ObbetroVerseLookup;
import app.obbetro.dao.ObbetroVerseLookupImpl;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Describes one table, Obbetro, with four nullable columns and id as primary key, without
 * AUTOINCREMENT.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Al_Jalalayn_In_EnglishDb_Impl extends Al_Jalalayn_In_EnglishDb {
  private volatile ObbetroVerseLookup _obbetroVerseLookup;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 3 is compared with the version stored in the file. On a mismatch, with no
    // auto-migrations and destructive fallback set in getInstance, the helper runs dropAllTables
    // and then createAllTables. The closing strings are checked against the identity_hash row
    // written in createAllTables, first one then the other.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is the primary key without NOT NULL, and the other three columns are nullable too;
        // onValidateSchema mirrors this with false in each notNull slot.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must stay identical to the first string handed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only Obbetro; the room_master_table row is rewritten by createAllTables right
        // after.
        db.execSQL("DROP TABLE IF EXISTS `Obbetro`");
        List _callbacks = Al_Jalalayn_In_EnglishDb_Impl.this.mCallbacks;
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
        List _callbacks = Al_Jalalayn_In_EnglishDb_Impl.this.mCallbacks;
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
        // The connection is kept on the database object before invalidation tracking is
        // initialised on it.
        Al_Jalalayn_In_EnglishDb_Impl.this.mDatabase = db;
        Al_Jalalayn_In_EnglishDb_Impl.this.internalInitInvalidationTracker(db);
        List _callbacks = Al_Jalalayn_In_EnglishDb_Impl.this.mCallbacks;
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
        // Clears FTS sync triggers ahead of a migration; with no FTS table declared, onPostMigrate
        // has nothing to do.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns, given as name, type, NOT NULL flag and primary-key position. Example:
        // id is INTEGER, nullable, key position 1; sura, aya and nass have position 0.
        final HashMap<String, TableInfo.Column> _columnsObbetro = new HashMap<String, TableInfo.Column>(4);
        _columnsObbetro.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsObbetro.put("sura", new TableInfo.Column("sura", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("aya", new TableInfo.Column("aya", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("nass", new TableInfo.Column("nass", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysObbetro = new HashSet(0);
        final HashSet _indicesObbetro = new HashSet(0);
        final TableInfo _infoObbetro = new TableInfo("Obbetro", _columnsObbetro, _foreignKeysObbetro, _indicesObbetro);
        // Reads the table as it actually exists in the opened file.
        final TableInfo _existingObbetro = TableInfo.read(db, "Obbetro");
        // Fails when the file differs in any column, foreign key or index; for example, sura
        // declared NOT NULL in the file would not match. The open stops, and the message shows the
        // expected and found layouts.
        if (! _infoObbetro.equals(_existingObbetro)) {
          return new RoomOpenHelper.ValidationResult(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Al_Jalalayn_English.Obbetro).\n"
                  + " Expected:\n" + _infoObbetro + "\n"
                  + " Found:\n" + _existingObbetro);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8897d6b6fa924e753f12a9bc179e4da7", "20012d351a77f453622ad64c37d28b75");
    // The config's factory builds the SQLite helper, with RoomOpenHelper as its callback, so every
    // create, upgrade and open goes through the delegate.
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
    // Only Obbetro is tracked; the shadow-table and view maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Obbetro");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by the DAO interface, this lists the converters ObbetroVerseLookupImpl needs, so Room
    // can compare them with those registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ObbetroVerseLookup.class, ObbetroVerseLookupImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are required.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations, so a version change falls to the destructive fallback.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public ObbetroVerseLookup getDao() {
    // The volatile read returns an existing DAO without locking. The null check inside the lock
    // makes sure only one ObbetroVerseLookupImpl is created when threads race here.
    if (_obbetroVerseLookup != null) {
      return _obbetroVerseLookup;
    } else {
      synchronized(this) {
        if(_obbetroVerseLookup == null) {
          _obbetroVerseLookup = new ObbetroVerseLookupImpl(this);
        }
        return _obbetroVerseLookup;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The main-thread assertion comes before any access to the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The DELETE runs inside a transaction; if it throws, the transaction is not marked successful
    // and endTransaction in finally rolls it back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Obbetro`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after endTransaction: a full WAL checkpoint folds the log into the main file,
      // and the cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
