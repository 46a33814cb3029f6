package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base;

import V.f_2;
import V.s_2;

import Y.g_2;
import Y.h_2;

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
 * identity string and the expected layout in g must all agree.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObbetroDb_Impl extends ObbetroDb {
  // Volatile, so a thread that skips the lock in obbetroDao sees a fully built DAO.
  private volatile TafseerTypeDao _obbetroTypeDao;

  @Override
  protected h_2 i(f_2 config) {
    final s_2 _openHelper = new s_2(config, new s_2.b_2(8) {
      @Override
      public void a(g_2 db) {
        // Any column change here has to be mirrored in the expected map in g, or the check fails.
        db.n("CREATE TABLE IF NOT EXISTS `ObbetroType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL)");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay equal to the first string passed to s_2 below.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '302e8967ecd102ca6ef3b8c234ca0379')");
      }

      @Override
      public void b(g_2 db) {
        db.n("DROP TABLE IF EXISTS `ObbetroType`");
        List _callbacks = ObbetroDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // a registered callback ends in an exception here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(g_2 db) {
        List _callbacks = ObbetroDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void d(g_2 db) {
        ObbetroDb_Impl.this.a = db;
        ObbetroDb_Impl.this.v(db);
        List _callbacks = ObbetroDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(g_2 db) {

      }

      @Override
      public void f(g_2 db) {
        W.b_2.a(db);
      }

      @Override
      public s_2.c_2 g(g_2 db) {
        // These entries mirror the CREATE statement, with id as the only keyed column. The
        // capacity of 3 matches the column count.
        final HashMap<String, W.d_2.a_2> _columnsObbetroType = new HashMap<String, W.d_2.a_2>(3);
        _columnsObbetroType.put("id", new W.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsObbetroType.put("name", new W.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsObbetroType.put("sort", new W.d_2.a_2("sort", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysObbetroType = new HashSet(0);
        final HashSet _indicesObbetroType = new HashSet(0);
        final W.d_2 _infoObbetroType = new W.d_2("ObbetroType", _columnsObbetroType, _foreignKeysObbetroType, _indicesObbetroType);
        final W.d_2 _existingObbetroType = W.d_2.a(db, "ObbetroType");
        // Any difference yields a failed result. Its message carries both the expected and the
        // found layout.
        if (! _infoObbetroType.equals(_existingObbetroType)) {
          return new s_2.c_2(false, "ObbetroType(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Base.ObbetroType).\n"
                  + " Expected:\n" + _infoObbetroType + "\n"
                  + " Found:\n" + _existingObbetroType);
        }
        return new s_2.c_2(true, null);
      }
    }, "302e8967ecd102ca6ef3b8c234ca0379", "435c2f33db8697b2a5edc67aa549908d");
    final h_2.b_2 _sqliteConfigBuilder = h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openHelper)
        .a();
    final h_2 _helper = config.c.a(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  protected InvalidationTracker h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // ObbetroType is the only tracked table; the shadow-table and view maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ObbetroType");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class is registered with an empty list.
    _typeConvertersMap.put(TafseerTypeDao.class, TafseerTypeDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set p() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List k(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public TafseerTypeDao obbetroDao() {
    // Double-checked: the unlocked read serves the common case, and the second check under the
    // lock stops two threads from each constructing a DAO.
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
}
