/*
 * Holds one shared Room database for an Obbetro verse table and exposes its fourth lookup DAO.
 * getInstance builds it lazily under a class lock. clearInstance closes it and forgets it, so a
 * later getInstance reopens the file.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import app.obbetro.dao.ObbetroVerseLookupFourth;

public abstract class Ibn_KatheerDb extends RoomDatabase {
    private static Ibn_KatheerDb instance;

    /**
     * Closes only when isOpen() is true, then clears the field so the next getInstance reopens the
     * file.
     */
    public static void clearInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        instance = null;
    }
    /**
     * The class lock stops racing threads from each building an instance; the application context
     * keeps any Activity out of the static field.
     */
    public static Ibn_KatheerDb getInstance(Context context) {
        synchronized (Ibn_KatheerDb.class) {
            if (instance == null) {
                String dbPath =  DatabaseDirs.getDatabasesPath(context) +"Obbetro_Databases/Ibn_Katheer_db"+ AppConstants.databaseExtension;
                // No asset is copied: a missing file at dbPath is created empty by Room.
                // Destructive fallback drops and recreates the tables on a version mismatch, and
                // their rows are lost.
                instance =
                        Room.databaseBuilder(context.getApplicationContext(),
                                Ibn_KatheerDb.class, dbPath)
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build();
            }
            return instance;
        }
    }

    public abstract ObbetroVerseLookupFourth getDao();
}
