/*
 * Backs WaseetDb with a Room open helper for a single Obbetro table of id, sura, aya and nass
 * columns, plus one DAO that is built on first request. When the file is first opened, the
 * delegate creates the tables for a new file or, for an existing file, checks in onValidateSchema
 * that the stored layout matches the expected one. onOpen keeps the open database and starts the
 * invalidation tracker, which watches only Obbetro. getWaseetDao and clearAllTables both work
 * through that same open helper and the database state held by RoomDatabase.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.InvalidationTracker;

import app.obbetro.dao.ObbetroVerseLookupNinth;
import app.obbetro.dao.ObbetroVerseLookupNinthImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database for the Waseet obbetro file. It has one table, Obbetro, and one DAO that is created on
 * first use.
 */
public final class WaseetDb_Impl extends WaseetDb {
    /**
     * Stays null until getWaseetDao first runs; volatile so that the unlocked read there never
     * sees a half-built DAO.
     */
    private volatile ObbetroVerseLookupNinth _waseetDao;

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // The only entry maps the DAO class to what ObbetroVerseLookupNinthImpl.getRequiredConverters()
        // returns.
        _typeConvertersMap.put(ObbetroVerseLookupNinth.class, ObbetroVerseLookupNinthImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, and getAutoMigrations below also returns an empty
        // list.
        return new HashSet();
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 3 is passed here. The first hash string after the delegate must match the
        // one inserted into room_master_table in createAllTables, because Room compares them when
        // it opens an existing file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Obbetro` (`id` INTEGER, `sura` INTEGER, `aya` INTEGER, `nass` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash that later opens check; the schema and both copies of
                // this hash have to change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8897d6b6fa924e753f12a9bc179e4da7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only Obbetro is dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `Obbetro`");
                List _callbacks = WaseetDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator it = _callbacks.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.NullCheck.checkNotNull(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List _callbacks = WaseetDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator it = _callbacks.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.NullCheck.checkNotNull(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Saved before the tracker is initialised, so the tracker and later queries use
                // this same connection.
                WaseetDb_Impl.this.mDatabase = _db;
                WaseetDb_Impl.this.internalInitInvalidationTracker(_db);
                List _callbacks = WaseetDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    Iterator it = _callbacks.iterator();
                    if (it.hasNext()) {
                        android.support.v4.media.session.NullCheck.checkNotNull(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before a migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // This expected layout must mirror the CREATE TABLE in createAllTables. A change to one
                // without the other makes the comparison below fail.
                HashMap hashMap = new HashMap(4);
                // The arguments are name, type, not-null, primary-key position, default value and
                // origin. id alone has position 1 to match PRIMARY KEY(`id`), and all four columns
                // are nullable because none is declared NOT NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap.put("sura", new TableInfo.Column("sura", "INTEGER", false, 0, null, 1));
                hashMap.put("aya", new TableInfo.Column("aya", "INTEGER", false, 0, null, 1));
                hashMap.put("nass", new TableInfo.Column("nass", "TEXT", false, 0, null, 1));
                // Both sets are empty because the table has no foreign keys or indices; any found
                // in the file makes the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo _infoObbetro = new TableInfo("Obbetro", hashMap, hashSet, hashSet2);
                // Reads the columns actually in the file, so a missing table or a changed column
                // type produces a mismatch.
                TableInfo _existingObbetro = TableInfo.read(_db, "Obbetro");
                if (!_infoObbetro.equals(_existingObbetro)) {
                    return new RoomOpenHelper.ValidationResult(false, "Obbetro(islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.Waseet.Obbetro).\n Expected:\n" + _infoObbetro + "\n Found:\n" + _existingObbetro);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8897d6b6fa924e753f12a9bc179e4da7", "20012d351a77f453622ad64c37d28b75");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the Obbetro table name is passed; both maps are empty.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Obbetro");
    }

    @Override // islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.WaseetDb
    public ObbetroVerseLookupNinth getWaseetDao() {
        ObbetroVerseLookupNinth obbetroVerseLookupNinth;
        // Returns without locking once the DAO has been built.
        if (this._waseetDao != null) {
            return this._waseetDao;
        }
        synchronized (this) {
            // Rechecked inside the lock, so only one of two racing threads creates the DAO.
            if (this._waseetDao == null) {
                this._waseetDao = new ObbetroVerseLookupNinthImpl(this);
            }
            obbetroVerseLookupNinth = this._waseetDao;
        }
        return obbetroVerseLookupNinth;
    }

    @Override
    public void clearAllTables() {
        // Room's guard against main-thread use runs before the write.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Obbetro`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whatever the outcome and commits only if setTransactionSuccessful was reached.
            super.endTransaction();
            // A full WAL checkpoint writes logged pages back to the main file before VACUUM, and
            // the cursor is closed straight away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it runs only when no outer
            // transaction remains open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
