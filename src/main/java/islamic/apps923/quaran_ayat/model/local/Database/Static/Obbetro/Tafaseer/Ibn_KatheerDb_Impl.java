/*
 * Opens and checks the SQLite file behind Ibn_KatheerDb through Room. createOpenHelper hands a
 * version-3 delegate to the configured helper factory. That delegate creates the Obbetro table and
 * Room's master table, compares the file's layout with the expected one, and on each open stores
 * the database and starts the invalidation tracker. getDao builds one lookup object on first use
 * and returns that object afterwards. clearAllTables empties the table and then compacts the file.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.obbetro.dao.ObbetroVerseLookupFourth;
import app.obbetro.dao.ObbetroVerseLookupFourthImpl;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Same single-table layout as the other Tafaseer databases: four nullable columns, id as primary
 * key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Ibn_KatheerDb_Impl extends Ibn_KatheerDb {
  // Volatile so a reader outside the lock never gets a half-constructed lookup.
  private volatile ObbetroVerseLookupFourth _obbetroVerseLookupFourth;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 3 is the schema version. Of the two hashes passed after the delegate, the first is the
    // identity hash that createAllTables writes and the second is Room's legacy hash.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The expected map in onValidateSchema must describe exactly these columns and types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
        // Room compares the identity hash stored in this table on later opens to detect a changed
        // schema. The single row always uses id 42.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the first string passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed on a file that never had the table.
        db.execSQL("DROP TABLE IF EXISTS `Obbetro`");
        List _callbacks = Ibn_KatheerDb_Impl.this.mCallbacks;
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
        List _callbacks = Ibn_KatheerDb_Impl.this.mCallbacks;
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
        // Both steps run on every open, before the callback list is looked at.
        Ibn_KatheerDb_Impl.this.mDatabase = db;
        Ibn_KatheerDb_Impl.this.internalInitInvalidationTracker(db);
        List _callbacks = Ibn_KatheerDb_Impl.this.mCallbacks;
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
        // Any full-text-search sync triggers are dropped before a migration, although this schema
        // declares no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // These entries mirror the CREATE statement, with only id carrying a key position.
        // Capacity 4 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsObbetro = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, SQLite type, not-null flag, primary-key position, default value
        // and origin. For id, false and 1 give a nullable first key column, which matches PRIMARY
        // KEY(`id`) written without NOT NULL.
        _columnsObbetro.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsObbetro.put("sura", new TableInfo.Column("sura", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("aya", new TableInfo.Column("aya", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("nass", new TableInfo.Column("nass", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are expected, so an extra index or foreign key found in the
        // file also counts as a mismatch.
        final HashSet _foreignKeysObbetro = new HashSet(0);
        final HashSet _indicesObbetro = new HashSet(0);
        final TableInfo _infoObbetro = new TableInfo("Obbetro", _columnsObbetro, _foreignKeysObbetro, _indicesObbetro);
        final TableInfo _existingObbetro = TableInfo.read(db, "Obbetro");
        // A mismatch returns a failed result naming the Ibn_Katheer entity, with the expected and found
        // layouts.
        if (! _infoObbetro.equals(_existingObbetro)) {
          return new RoomOpenHelper.ValidationResult(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Ibn_Katheer.Obbetro).\n"
                  + " Expected:\n" + _infoObbetro + "\n"
                  + " Found:\n" + _existingObbetro);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8897d6b6fa924e753f12a9bc179e4da7", "20012d351a77f453622ad64c37d28b75");
    // The Room helper becomes the callback of the factory-built SQLite helper, so opening the file
    // drives creation, validation and onOpen above.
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
    // Only the Obbetro table is tracked; the shadow and view maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Obbetro");
  }

  // Maps each lookup class to the type converters it needs. A new map is built on each call.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The lookup class is registered with an empty list.
    _typeConvertersMap.put(ObbetroVerseLookupFourth.class, ObbetroVerseLookupFourthImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required. Each call returns a new, empty set.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public ObbetroVerseLookupFourth getDao() {
    // Double-checked: the unlocked read is the common path, and the locked re-check allows only
    // one construction.
    if (_obbetroVerseLookupFourth != null) {
      return _obbetroVerseLookupFourth;
    } else {
      synchronized(this) {
        if(_obbetroVerseLookupFourth == null) {
          _obbetroVerseLookupFourth = new ObbetroVerseLookupFourthImpl(this);
        }
        return _obbetroVerseLookupFourth;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM all do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the delete succeeds. Otherwise endTransaction
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Obbetro`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM rebuilds it.
      // The cursor is closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call runs within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
