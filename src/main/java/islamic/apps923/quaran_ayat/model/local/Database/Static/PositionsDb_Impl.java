/*
 * Defines the schema of the positions database at version 8 with three tables: AyaNumber holds a
 * point per sura, page and aya; AyaRectangle holds a box with a line number; SuraHeader holds a
 * box per sura. Room uses the open helper built here to create the tables on a fresh file or
 * validate the copied asset file table by table. onOpen stores the connection and starts change
 * tracking on all three tables. The DAO is made lazily from this instance, and clearAllTables
 * empties the tables in one transaction.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import positions.PositionsDao;
import positions.PositionsDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionsDb_Impl extends PositionsDb {
  // Volatile so the DAO stored under the lock is seen fully built by threads reading it without
  // the lock.
  private volatile PositionsDao _dao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 8 is compared with the version stored in the file; since no migrations are given, a
    // difference drops and recreates the three tables empty.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only this table uses AUTOINCREMENT, so its ids are assigned by SQLite when a row omits
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AyaNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL)");
        // The key is declared as a table constraint rather than on the column, but validation
        // still sees id as primary-key column 1; ids must be supplied and unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AyaRectangle` (`id` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `left` INTEGER NOT NULL, `right` INTEGER NOT NULL, `top` INTEGER NOT NULL, `bottom` INTEGER NOT NULL, `line` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by sura, so the table holds at most one header row for each sura; inserting a
        // second row for the same sura breaks the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SuraHeader` (`sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`sura`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash must equal the first hash passed to RoomOpenHelper further down, or
        // opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c07a868ea0b8168481f48e6e37af4881')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drops run during a destructive migration, followed by createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `AyaNumber`");
        db.execSQL("DROP TABLE IF EXISTS `AyaRectangle`");
        db.execSQL("DROP TABLE IF EXISTS `SuraHeader`");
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
        // The connection is kept before change tracking starts, so queries and notifications use
        // the opened database.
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
        // Leftover FTS sync triggers are removed before a migration alters any of the three
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAyaNumber = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, affinity, not-null, primary-key position, default and origin.
        // All AyaNumber columns are NOT NULL INTEGERs, and only id has key position 1.
        _columnsAyaNumber.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAyaNumber.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
        _columnsAyaNumber.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsAyaNumber.put("aya", new TableInfo.Column("aya", "INTEGER", true, 0, null, 1));
        _columnsAyaNumber.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, 1));
        _columnsAyaNumber.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAyaNumber = new HashSet(0);
        final HashSet _indicesAyaNumber = new HashSet(0);
        final TableInfo _infoAyaNumber = new TableInfo("AyaNumber", _columnsAyaNumber, _foreignKeysAyaNumber, _indicesAyaNumber);
        final TableInfo _existingAyaNumber = TableInfo.read(db, "AyaNumber");
        // The tables are checked in order AyaNumber, AyaRectangle, SuraHeader, and the first
        // mismatch returns at once, so later tables go unchecked.
        if (!_infoAyaNumber.equals(_existingAyaNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "AyaNumber(islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions.AyaNumber).\n"
                  + " Expected:\n" + _infoAyaNumber + "\n"
                  + " Found:\n" + _existingAyaNumber);
        }
        final HashMap<String, TableInfo.Column> _columnsAyaRectangle = new HashMap<String, TableInfo.Column>(9);
        // id is expected NOT NULL at key position 1, matching both its NOT NULL and the PRIMARY
        // KEY(`id`) constraint.
        _columnsAyaRectangle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAyaRectangle.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("aya", new TableInfo.Column("aya", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("left", new TableInfo.Column("left", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("right", new TableInfo.Column("right", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("bottom", new TableInfo.Column("bottom", "INTEGER", true, 0, null, 1));
        _columnsAyaRectangle.put("line", new TableInfo.Column("line", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAyaRectangle = new HashSet(0);
        final HashSet _indicesAyaRectangle = new HashSet(0);
        final TableInfo _infoAyaRectangle = new TableInfo("AyaRectangle", _columnsAyaRectangle, _foreignKeysAyaRectangle, _indicesAyaRectangle);
        final TableInfo _existingAyaRectangle = TableInfo.read(db, "AyaRectangle");
        if (!_infoAyaRectangle.equals(_existingAyaRectangle)) {
          return new RoomOpenHelper.ValidationResult(false, "AyaRectangle(islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions.AyaRectangle).\n"
                  + " Expected:\n" + _infoAyaRectangle + "\n"
                  + " Found:\n" + _existingAyaRectangle);
        }
        final HashMap<String, TableInfo.Column> _columnsSuraHeader = new HashMap<String, TableInfo.Column>(6);
        // Here sura, not an id, is the key column at position 1.
        _columnsSuraHeader.put("sura", new TableInfo.Column("sura", "INTEGER", true, 1, null, 1));
        _columnsSuraHeader.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsSuraHeader.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, 1));
        _columnsSuraHeader.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, 1));
        _columnsSuraHeader.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsSuraHeader.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSuraHeader = new HashSet(0);
        final HashSet _indicesSuraHeader = new HashSet(0);
        final TableInfo _infoSuraHeader = new TableInfo("SuraHeader", _columnsSuraHeader, _foreignKeysSuraHeader, _indicesSuraHeader);
        final TableInfo _existingSuraHeader = TableInfo.read(db, "SuraHeader");
        if (!_infoSuraHeader.equals(_existingSuraHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "SuraHeader(islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions.SuraHeader).\n"
                  + " Expected:\n" + _infoSuraHeader + "\n"
                  + " Found:\n" + _existingSuraHeader);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c07a868ea0b8168481f48e6e37af4881", "2b351dafbee58f3a7af948358f2fdbb3");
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
    // All three tables are tracked; with no shadow tables or views, a new table must be added here
    // to notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AyaNumber","AyaRectangle","SuraHeader");
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecsMap) {
    // With no automatic migrations, the destructive fallback handles every version change.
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
    // Lists the converters that PositionsDaoImpl reports for the PositionsDao interface.
    _daoDependencies.put(PositionsDao.class, PositionsDaoImpl.getRequiredConverters());
    return _daoDependencies;
  }

  @Override
  public PositionsDao getPositionsDao() {
    // Unlocked fast path after the first creation; the recheck inside the lock prevents a second
    // DAO when two threads race.
    if (_dao != null) {
      return _dao;
    } else {
      synchronized(this) {
        if(_dao == null) {
          _dao = new PositionsDaoImpl(this);
        }
        return _dao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The builder's main-thread allowance lets this check pass on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes succeed or fail together, and the finally block always ends the
      // transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AyaNumber`");
      _db.execSQL("DELETE FROM `AyaRectangle`");
      _db.execSQL("DELETE FROM `SuraHeader`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM only runs once no transaction is open, because SQLite does not allow it inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
