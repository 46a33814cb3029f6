package islamic.apps923.quaran_ayat.model.local.Database.Static;

import database.DatabaseConfig;
import database.DatabaseOpenHelper;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import androidx.room.InvalidationTracker;

import positions.PositionsDao;
import positions.PositionsDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbutil.DbUtil;
import dbutil.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionsDb_Impl extends PositionsDb {
  // Created lazily in getPositionsDao. It is volatile so a thread skipping the lock sees a fully
  // built DAO.
  private volatile PositionsDao _dao;

  @Override
  protected SqlOpenHelper createOpenHelper(DatabaseConfig config) {
    // This is schema version 8. Bump it together with both identity hashes whenever any of the
    // three tables changes.
    final DatabaseOpenHelper _openHelper = new DatabaseOpenHelper(config, new DatabaseOpenHelper.Delegate(8) {
      @Override
      public void onCreate(SqlDatabase db) {
        // AyaNumber id autoincrements, so ids assigned by SQLite never reuse a deleted row's
        // value.
        db.execute("CREATE TABLE IF NOT EXISTS `AyaNumber` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL)");
        // AyaRectangle id has no AUTOINCREMENT, so it comes from the data. The backticks matter
        // for left and right, which are SQL keywords.
        db.execute("CREATE TABLE IF NOT EXISTS `AyaRectangle` (`id` INTEGER NOT NULL, `sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `aya` INTEGER NOT NULL, `left` INTEGER NOT NULL, `right` INTEGER NOT NULL, `top` INTEGER NOT NULL, `bottom` INTEGER NOT NULL, `line` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // SuraHeader is keyed by sura, so there is at most one header row per sura. A second
        // insert with the same sura conflicts.
        db.execute("CREATE TABLE IF NOT EXISTS `SuraHeader` (`sura` INTEGER NOT NULL, `page` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`sura`))");
        db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that each open checks against the helper's first hash.
        db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c07a868ea0b8168481f48e6e37af4881')");
      }

      @Override
      public void dropAllTables(SqlDatabase db) {
        // Every table created in onCreate must also be dropped here.
        db.execute("DROP TABLE IF EXISTS `AyaNumber`");
        db.execute("DROP TABLE IF EXISTS `AyaRectangle`");
        db.execute("DROP TABLE IF EXISTS `SuraHeader`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            android.support.v4.media.session.b_2.a(mCallbacks.get(_i));
            // registered callbacks are not supported; fail on the first one
            throw null;
          }
        }
      }

      @Override
      public void onPreMigrate(SqlDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            android.support.v4.media.session.b_2.a(mCallbacks.get(_i));
            // registered callbacks are not supported; fail on the first one
            throw null;
          }
        }
      }

      @Override
      public void onPostMigrate(SqlDatabase db) {
      }

      @Override
      public void onOpen(SqlDatabase db) {
        mDatabase = db;
        internalInit(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            android.support.v4.media.session.b_2.a(mCallbacks.get(_i));
            // registered callbacks are not supported; fail on the first one
            throw null;
          }
        }
      }

      @Override
      public void onConfigure(SqlDatabase db) {
        DbUtil.configure(db);
      }

      @Override
      public DatabaseOpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
        // Column entries must match the CREATE statements. The third argument mirrors NOT NULL,
        // and the fourth is the primary-key position, 1 for the single-column key.
        final HashMap<String, TableInfo.Column> _columnsAyaNumber = new HashMap<String, TableInfo.Column>(6);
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
        // Tables are checked in the order AyaNumber, AyaRectangle, SuraHeader. The first mismatch
        // returns, and later tables go unchecked.
        if (!_infoAyaNumber.equals(_existingAyaNumber)) {
          return new DatabaseOpenHelper.ValidationResult(false, "AyaNumber(islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions.AyaNumber).\n"
                  + " Expected:\n" + _infoAyaNumber + "\n"
                  + " Found:\n" + _existingAyaNumber);
        }
        final HashMap<String, TableInfo.Column> _columnsAyaRectangle = new HashMap<String, TableInfo.Column>(9);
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
          return new DatabaseOpenHelper.ValidationResult(false, "AyaRectangle(islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions.AyaRectangle).\n"
                  + " Expected:\n" + _infoAyaRectangle + "\n"
                  + " Found:\n" + _existingAyaRectangle);
        }
        final HashMap<String, TableInfo.Column> _columnsSuraHeader = new HashMap<String, TableInfo.Column>(6);
        // sura carries primary-key position 1 because it is this table's key; the table has no id
        // column.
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
          return new DatabaseOpenHelper.ValidationResult(false, "SuraHeader(islamic.apps923.quaran_ayat.model.local.Entity.Static.Positions.SuraHeader).\n"
                  + " Expected:\n" + _infoSuraHeader + "\n"
                  + " Found:\n" + _existingSuraHeader);
        }
        // Reached only when all three tables match.
        return new DatabaseOpenHelper.ValidationResult(true, null);
      }
    }, "c07a868ea0b8168481f48e6e37af4881", "2b351dafbee58f3a7af948358f2fdbb3");
    final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openHelper)
            .build();
    final SqlOpenHelper _helper = config.openHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names here must match the CREATE statements exactly, and a table left out is not
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AyaNumber","AyaRectangle","SuraHeader");
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecsMap) {
    // There are no auto-migrations, so a version change with no manual migration falls back to
    // destructive recreation.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map getDaoDependencies() {
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    _daoDependencies.put(PositionsDao.class, PositionsDaoImpl.getDependencies());
    return _daoDependencies;
  }

  @Override
  public PositionsDao getPositionsDao() {
    // Double-checked creation: the lock is taken only while the DAO is null, and the recheck
    // inside prevents building two instances.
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
}
