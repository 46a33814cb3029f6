/*
 * Opens the Tanweer obbetro Room database from the app's databases directory once per process and
 * gives every caller that same instance until closeInstance drops it; queries may run on the main
 * thread, and a version change without a migration recreates the database.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.quran.prefs.AppConstants;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import app.network.DatabaseDirs;
import app.obbetro.dao.ObbetroVerseLookupEighth;

/**
 * Process-wide singleton over the Tanweer obbetro database file.
 */
public abstract class TanweerDb extends RoomDatabase {
    private static TanweerDb instance;

    public abstract ObbetroVerseLookupEighth getTanweerDao();

    public static TanweerDb getInstance(Context context) {
        TanweerDb tanweerDb;
        synchronized (TanweerDb.class) {
            // Checked under the class lock, so concurrent first calls build only one instance.
            if (instance == null) {
                instance = Room.databaseBuilder(
                        context.getApplicationContext(),
                        TanweerDb.class,
                        DatabaseDirs.getDatabasesPath(context) + "Obbetro_Databases/Tanweer_db" + AppConstants.databaseExtension).allowMainThreadQueries().fallbackToDestructiveMigration().build();
            }
            tanweerDb = instance;
        }
        return tanweerDb;
    }

    public static synchronized void closeInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        // Cleared even when the database was already closed, so the next getInstance reopens the
        // file.
        instance = null;
    }
}
