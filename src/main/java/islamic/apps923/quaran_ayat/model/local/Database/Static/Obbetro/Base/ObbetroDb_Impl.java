/*
 * Supplies Room with the concrete ObbetroDb: it creates, drops, checks and clears the single
 * ObbetroType table, and builds the DAO over it. createOpenHelper wraps a delegate in a
 * RoomOpenHelper. On open, that helper compares the stored identity hash and version, then calls
 * createAllTables, dropAllTables or the schema check as needed. onOpen hands the live connection
 * back to the database object and starts invalidation tracking. clearAllTables and obbetroDao both
 * work through the helper returned here.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import basedao.TafseerTypeDao;
import basedao.TafseerTypeDaoImpl;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Describes one table, ObbetroType, with three NOT NULL columns. The CREATE statement, the
 * identity string and the expected layout in onValidateSchema must all agree.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObbetroDb_Impl extends ObbetroDb {
  // Volatile, so a thread that skips the lock in obbetroDao sees a fully built DAO.
  private volatile TafseerTypeDao _obbetroTypeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 8 and the two strings passed at the end belong together. RoomOpenHelper
    // checks the hash stored in room_master_table against the first string, or else the second. A
    // stored version other than 8 with no migration path leads, under the builder's destructive
    // fallback, to dropAllTables followed by createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Any column change here has to be mirrored in the expected map in onValidateSchema, or the check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ObbetroType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay equal to the first string passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '302e8967ecd102ca6ef3b8c234ca0379')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only ObbetroType is dropped; room_master_table stays, and createAllTables overwrites its
        // row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `ObbetroType`");
        List _callbacks = ObbetroDb_Impl.this.mCallbacks;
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
        List _callbacks = ObbetroDb_Impl.this.mCallbacks;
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
        // The connection is stored first, so the database object holds it before invalidation
        // tracking is set up on the same db.
        ObbetroDb_Impl.this.mDatabase = db;
        ObbetroDb_Impl.this.internalInitInvalidationTracker(db);
        List _callbacks = ObbetroDb_Impl.this.mCallbacks;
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
        // Removes FTS sync triggers before a version change; no FTS table is declared here, so
        // onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected layout is built in code. Each Column gives name, type, NOT NULL flag and
        // primary-key position, then a default value. Example: id is INTEGER, NOT NULL, key
        // position 1, which matches the PRIMARY KEY AUTOINCREMENT NOT NULL column above; name and
        // sort have position 0.
        final HashMap<String, TableInfo.Column> _columnsObbetroType = new HashMap<String, TableInfo.Column>(3);
        _columnsObbetroType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsObbetroType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsObbetroType.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysObbetroType = new HashSet(0);
        final HashSet _indicesObbetroType = new HashSet(0);
        final TableInfo _infoObbetroType = new TableInfo("ObbetroType", _columnsObbetroType, _foreignKeysObbetroType, _indicesObbetroType);
        // Reads the real columns, foreign keys and indices of ObbetroType from the opened file,
        // such as one copied from the asset.
        final TableInfo _existingObbetroType = TableInfo.read(db, "ObbetroType");
        // Any difference fails validation, such as name being nullable in the file or an index the
        // map lacks. The open then stops, and the message shows both layouts.
        if (! _infoObbetroType.equals(_existingObbetroType)) {
          return new RoomOpenHelper.ValidationResult(false, "ObbetroType(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Base.ObbetroType).\n"
                  + " Expected:\n" + _infoObbetroType + "\n"
                  + " Found:\n" + _existingObbetroType);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "302e8967ecd102ca6ef3b8c234ca0379", "435c2f33db8697b2a5edc67aa549908d");
    // The helper factory from the builder's config creates the actual SQLite helper, with
    // RoomOpenHelper as its callback, so create, upgrade and open all pass through the delegate
    // above.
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
    // ObbetroType is the only tracked table; the shadow-table and view maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ObbetroType");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists the converter classes TafseerTypeDaoImpl needs, keyed by its DAO interface, so Room
    // can match them against converters registered on the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TafseerTypeDao.class, TafseerTypeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so a version change is handled only by the
    // destructive fallback set in getInstance.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public TafseerTypeDao obbetroDao() {
    // Double-checked creation: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (_obbetroTypeDao != null) {
      return _obbetroTypeDao;
    } else {
      synchronized(this) {
        if(_obbetroTypeDao == null) {
          _obbetroTypeDao = new TafseerTypeDaoImpl(this);
        }
        return _obbetroTypeDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The main-thread assertion runs before the writable database is fetched, so a disallowed call
    // fails without touching the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deletes every ObbetroType row in one transaction. If the DELETE throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ObbetroType`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the log back into the main
      // file; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside an open transaction, so this step is skipped while an outer
      // transaction still holds the connection. Otherwise VACUUM shrinks the file after the
      // delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
