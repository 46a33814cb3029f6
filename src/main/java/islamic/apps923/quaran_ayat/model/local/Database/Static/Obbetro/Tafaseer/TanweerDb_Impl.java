package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import V.f_2;
import V.s_2;

import Y.g_2;
import Y.h_2;

import androidx.room.InvalidationTracker;

import app.obbetro.dao.ObbetroVerseLookupEighth;
import app.obbetro.dao.ObbetroVerseLookupEighthImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database for the Tanweer obbetro file. It has one table, Obbetro, and one DAO that is created on
 * first use.
 */
public final class TanweerDb_Impl extends TanweerDb {
    private volatile ObbetroVerseLookupEighth _tanweerDao;

    @Override
    protected Map q() {
        HashMap _typeConvertersMap = new HashMap();
        // The only entry maps the DAO class to what ObbetroVerseLookupEighthImpl.emptyList()
        // returns.
        _typeConvertersMap.put(ObbetroVerseLookupEighth.class, ObbetroVerseLookupEighthImpl.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set p() {
        return new HashSet();
    }

    @Override
    public List k(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    protected h_2 i(f_2 configuration) {
        // The first hash passed below must match the one inserted into room_master_table. Keep the
        // two identical whenever the table layout changes.
        s_2 roomOpenHelper = new s_2(configuration, new s_2.b_2(3) {
            @Override
            public void a(g_2 _db) {
                // Only `id` is the primary key. sura, aya and nass carry no NOT NULL, so rows may
                // hold nulls in them.
                _db.n("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
                _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row at id 42, however often this runs.
                _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
            }

            @Override
            public void b(g_2 _db) {
                // Only Obbetro is dropped; room_master_table is left in place.
                _db.n("DROP TABLE IF EXISTS `Obbetro`");
                List _callbacks = TanweerDb_Impl.this.h;
                if (_callbacks != null) {
                    Iterator it = _callbacks.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.b_2.a(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void c(g_2 _db) {
                List _callbacks = TanweerDb_Impl.this.h;
                if (_callbacks != null) {
                    Iterator it = _callbacks.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.b_2.a(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void d(g_2 _db) {
                TanweerDb_Impl.this.a = _db;
                TanweerDb_Impl.this.v(_db);
                List _callbacks = TanweerDb_Impl.this.h;
                if (_callbacks != null) {
                    Iterator it = _callbacks.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.b_2.a(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void f(g_2 _db) {
                W.b_2.a(_db);
            }

            @Override
            public void e(g_2 _db) {
            }

            @Override
            public s_2.c_2 g(g_2 _db) {
                // This expected layout must mirror the CREATE TABLE in a(). A change to one
                // without the other makes the comparison below fail.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new W.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                hashMap.put("sura", new W.d_2.a_2("sura", "INTEGER", false, 0, null, 1));
                hashMap.put("aya", new W.d_2.a_2("aya", "INTEGER", false, 0, null, 1));
                hashMap.put("nass", new W.d_2.a_2("nass", "TEXT", false, 0, null, 1));
                // Both sets are empty because the table declares nothing beyond its columns and
                // primary key.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                W.d_2 _infoObbetro = new W.d_2("Obbetro", hashMap, hashSet, hashSet2);
                W.d_2 _existingObbetro = W.d_2.a(_db, "Obbetro");
                // Any difference from the table on disk returns false, with both layouts in the
                // message.
                if (!_infoObbetro.equals(_existingObbetro)) {
                    return new s_2.c_2(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Tanweer.Obbetro).\n Expected:\n" + _infoObbetro + "\n Found:\n" + _existingObbetro);
                }
                return new s_2.c_2(true, null);
            }
        }, "8897d6b6fa924e753f12a9bc179e4da7", "20012d351a77f453622ad64c37d28b75");
        h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(roomOpenHelper).a();
        return configuration.c.a(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker h() {
        // Only the Obbetro table name is passed; both maps are empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Obbetro");
    }

    @Override // islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.TanweerDb
    public ObbetroVerseLookupEighth getTanweerDao() {
        ObbetroVerseLookupEighth obbetroVerseLookupEighth;
        // Lock-free fast path. Because the field is volatile, a thread that sees a non-null value
        // also sees a fully built DAO.
        if (this._tanweerDao != null) {
            return this._tanweerDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads arriving together create only one DAO.
            if (this._tanweerDao == null) {
                this._tanweerDao = new ObbetroVerseLookupEighthImpl(this);
            }
            obbetroVerseLookupEighth = this._tanweerDao;
        }
        return obbetroVerseLookupEighth;
    }
}
