package islamic.apps923.quaran_ayat.model.local.Database.Static;

import V.f_2;
import V.s_2;

import W.d_2;

import Y.g_2;
import Y.h_2;

import androidx.room.InvalidationTracker;

import search.SearchDao;
import search.SearchDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation with one table, Search, keyed by aya_unique. Changing that table needs
 * matching edits in h(), the CREATE and DROP statements, g() and the identity hash.
 */
public final class SearchDb_Impl extends SearchDb {
  /**
   * Volatile for the double-checked creation below: a thread that sees a non-null value also sees
   * a fully built DAO.
   */
  private volatile SearchDao searchDao;

  @Override
  public SearchDao getSearchDao() {
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new SearchDaoImpl(this);
        }
        return searchDao;
      }
    }
  }

  @Override
  protected InvalidationTracker h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the Search table is tracked, and its name must match the CREATE statement.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Search");
  }

  @Override
  protected h_2 i(f_2 config) {
    final s_2 _openHelper = new s_2(config, new s_2.b_2(8) {
      @Override
      public void a(g_2 _db) {
        // aya_unique has no AUTOINCREMENT, so every insert must supply it. Inserting a value that
        // is already present conflicts with the primary key.
        _db.n("CREATE TABLE IF NOT EXISTS `Search` (`aya_unique` INTEGER NOT NULL, `search_text` TEXT NOT NULL, PRIMARY KEY(`aya_unique`))");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must stay equal to the first hash passed to the helper constructor below.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '092dd29b34778b8606cd2560b5512c5a')");
      }

      @Override
      public void b(g_2 _db) {
        _db.n("DROP TABLE IF EXISTS `Search`");
        List _callbacks = SearchDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        List _callbacks = SearchDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        SearchDb_Impl.this.a = _db;
        SearchDb_Impl.this.v(_db);
        List _callbacks = SearchDb_Impl.this.h;
        if (_callbacks != null) {
          Iterator _iterator = _callbacks.iterator();
          if (_iterator.hasNext()) {
            // no callback type is kept in the build, so a registered callback fails here
            android.support.v4.media.session.b_2.a(_iterator.next());
            throw null;
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        W.b_2.a(_db);
      }

      @Override
      public s_2.c_2 g(g_2 _db) {
        final HashMap<String, d_2.a_2> _columnsSearch = new HashMap<String, d_2.a_2>(2);
        // The 1 marks aya_unique as the primary key, matching PRIMARY KEY(`aya_unique`) in the
        // CREATE statement.
        _columnsSearch.put("aya_unique", new d_2.a_2("aya_unique", "INTEGER", true, 1, null, 1));
        _columnsSearch.put("search_text", new d_2.a_2("search_text", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSearch = new HashSet<>(0);
        final HashSet _indicesSearch = new HashSet<>(0);
        final d_2 _infoSearch = new d_2("Search", _columnsSearch, _foreignKeysSearch, _indicesSearch);
        final d_2 _existingSearch = d_2.a(_db, "Search");
        // On a mismatch the check fails, with both the expected and the found table descriptions
        // in the message.
        if (! _infoSearch.equals(_existingSearch)) {
          return new s_2.c_2(false, "Search(islamic.apps923.quaran_ayat.model.local.Entity.Static.Search.Search).\n"
                  + " Expected:\n" + _infoSearch + "\n"
                  + " Found:\n" + _existingSearch);
        }
        return new s_2.c_2(true, null);
      }
    }, "092dd29b34778b8606cd2560b5512c5a", "5831a850da4385cb2b7c8701e549b206");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
            .c(config.b)
            .b(_openHelper)
            .a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List k(Map autoMigrationSpecsMap) {
    List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public Set p() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map q() {
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.emptyList());
    return _typeConvertersMap;
  }
}
