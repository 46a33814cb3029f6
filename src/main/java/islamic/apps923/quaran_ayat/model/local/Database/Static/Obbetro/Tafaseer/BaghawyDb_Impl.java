package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import V.f_2;
import V.s_2;

import Y.g_2;
import Y.h_2;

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
 * Single-table schema with four nullable columns, identical to the Al_Jalalayn and Eerab tables,
 * hence the same identity strings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaghawyDb_Impl extends BaghawyDb {
  // Volatile makes the lazily built lookup visible to threads reading it without the lock.
  private volatile ObbetroVerseLookupSecond _obbetroVerseLookupSecond;

  @Override
  protected h_2 i(f_2 config) {
    final s_2 _openHelper = new s_2(config, new s_2.b_2(3) {
      @Override
      public void a(g_2 db) {
        // Column names and types must match the expected map in g exactly.
        db.n("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Same string as the first argument to s_2 below; change both together or neither.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
      }

      @Override
      public void b(g_2 db) {
        db.n("DROP TABLE IF EXISTS `Obbetro`");
        List _callbacks = BaghawyDb_Impl.this.h;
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
        List _callbacks = BaghawyDb_Impl.this.h;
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
        BaghawyDb_Impl.this.a = db;
        BaghawyDb_Impl.this.v(db);
        List _callbacks = BaghawyDb_Impl.this.h;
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
        // These entries mirror the CREATE statement, with id as the only keyed column. Capacity 4
        // equals the column count.
        final HashMap<String, W.d_2.a_2> _columnsObbetro = new HashMap<String, W.d_2.a_2>(4);
        _columnsObbetro.put("id", new W.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsObbetro.put("sura", new W.d_2.a_2("sura", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("aya", new W.d_2.a_2("aya", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("nass", new W.d_2.a_2("nass", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysObbetro = new HashSet(0);
        final HashSet _indicesObbetro = new HashSet(0);
        final W.d_2 _infoObbetro = new W.d_2("Obbetro", _columnsObbetro, _foreignKeysObbetro, _indicesObbetro);
        final W.d_2 _existingObbetro = W.d_2.a(db, "Obbetro");
        // On any difference the check fails and reports both layouts, naming the Baghawy entity in
        // the message.
        if (! _infoObbetro.equals(_existingObbetro)) {
          return new s_2.c_2(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Baghawy.Obbetro).\n"
                  + " Expected:\n" + _infoObbetro + "\n"
                  + " Found:\n" + _existingObbetro);
        }
        return new s_2.c_2(true, null);
      }
    }, "8897d6b6fa924e753f12a9bc179e4da7", "20012d351a77f453622ad64c37d28b75");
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
    // Obbetro is the only observed table; no shadow tables or views are declared.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Obbetro");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The lookup class maps to an empty list.
    _typeConvertersMap.put(ObbetroVerseLookupSecond.class, ObbetroVerseLookupSecondImpl.emptyList());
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
  public ObbetroVerseLookupSecond getDao() {
    // Fast path without locking. The re-check under the lock keeps construction to one instance.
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
}
