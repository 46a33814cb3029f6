/*
 * Keeps one WaseetDb per process: getInstance builds it on the first call from the application
 * context and a file under the databases directory, and closeInstance closes and forgets it so the
 * next getInstance opens a fresh one. Both methods lock on the class.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.quran.prefs.AppConstants;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import app.network.DatabaseDirs;
import app.obbetro.dao.ObbetroVerseLookupNinth;

/**
 * Process-wide singleton over the Waseet obbetro database file.
 */
public abstract class WaseetDb extends RoomDatabase {
    private static WaseetDb instance;

    public abstract ObbetroVerseLookupNinth getWaseetDao();

    public static WaseetDb getInstance(Context context) {
        WaseetDb waseetDb;
        synchronized (WaseetDb.class) {
            if (instance == null) {
                // allowMainThreadQueries lets DAO calls run on the UI thread, and
                // fallbackToDestructiveMigration makes Room recreate the tables when no migration
                // path to the file's version exists.
                instance = Room.databaseBuilder(
                        context.getApplicationContext(),
                        WaseetDb.class,
                        DatabaseDirs.getDatabasesPath(context) + "Obbetro_Databases/Waseet_db" + AppConstants.databaseExtension).allowMainThreadQueries().fallbackToDestructiveMigration().build();
            }
            waseetDb = instance;
        }
        return waseetDb;
    }

    public static synchronized void closeInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        // Cleared even when the instance was already closed, so a later getInstance always
        // rebuilds it.
        instance = null;
    }
}
