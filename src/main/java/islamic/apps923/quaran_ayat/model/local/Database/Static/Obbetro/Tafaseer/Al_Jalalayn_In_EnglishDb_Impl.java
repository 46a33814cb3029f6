package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import V.f_2;
import V.s_2;

import Y.g_2;
import Y.h_2;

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
  // Volatile, so a thread that returns early in getDao never sees a partly constructed lookup.
  private volatile ObbetroVerseLookup _obbetroVerseLookup;

  @Override
  protected h_2 i(f_2 config) {
    final s_2 _openHelper = new s_2(config, new s_2.b_2(3) {
      @Override
      public void a(g_2 db) {
        // Baghawy and Eerab declare the same table text, which is why all three share one identity
        // string.
        db.n("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must stay identical to the first string handed to s_2 below.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
      }

      @Override
      public void b(g_2 db) {
        db.n("DROP TABLE IF EXISTS `Obbetro`");
        List _callbacks = Al_Jalalayn_In_EnglishDb_Impl.this.h;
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
        List _callbacks = Al_Jalalayn_In_EnglishDb_Impl.this.h;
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
        Al_Jalalayn_In_EnglishDb_Impl.this.a = db;
        Al_Jalalayn_In_EnglishDb_Impl.this.v(db);
        List _callbacks = Al_Jalalayn_In_EnglishDb_Impl.this.h;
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
        // Entries mirror the CREATE statement, with only id keyed. The existing file must match
        // column for column, including declared types.
        final HashMap<String, W.d_2.a_2> _columnsObbetro = new HashMap<String, W.d_2.a_2>(4);
        _columnsObbetro.put("id", new W.d_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsObbetro.put("sura", new W.d_2.a_2("sura", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("aya", new W.d_2.a_2("aya", "INTEGER", false, 0, null, 1));
        _columnsObbetro.put("nass", new W.d_2.a_2("nass", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysObbetro = new HashSet(0);
        final HashSet _indicesObbetro = new HashSet(0);
        final W.d_2 _infoObbetro = new W.d_2("Obbetro", _columnsObbetro, _foreignKeysObbetro, _indicesObbetro);
        final W.d_2 _existingObbetro = W.d_2.a(db, "Obbetro");
        // A mismatch returns a failed result whose message lists the expected and found layouts.
        if (! _infoObbetro.equals(_existingObbetro)) {
          return new s_2.c_2(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Al_Jalalayn_English.Obbetro).\n"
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
    // Only Obbetro is tracked; the shadow-table and view maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Obbetro");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The lookup class is registered with an empty list.
    _typeConvertersMap.put(ObbetroVerseLookup.class, ObbetroVerseLookupImpl.emptyList());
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
  public ObbetroVerseLookup getDao() {
    // The second null check under the lock keeps two racing threads from each creating a lookup.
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
}
