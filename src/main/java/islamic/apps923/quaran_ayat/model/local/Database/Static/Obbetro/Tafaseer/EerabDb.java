/*
 * Holds one shared Room database for an Obbetro verse table and exposes its third lookup DAO.
 * getInstance creates it lazily under a class lock. clearInstance closes the instance and clears
 * it, so a later getInstance opens the file anew.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import app.obbetro.dao.ObbetroVerseLookupThird;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

public abstract class EerabDb extends RoomDatabase {
    private static EerabDb instance;
    /**
     * Closes only an open instance (isOpen() true), then nulls the field so the next getInstance
     * creates a new one.
     */
    public static void clearInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        instance = null;
    }
    /**
     * The class lock prevents two instances from being built by racing threads; the application
     * context keeps any Activity out of the static field.
     */
    public static EerabDb getInstance(Context context) {
        synchronized (EerabDb.class) {
            if (instance == null) {
                String dbPath =DatabaseDirs.getDatabasesPath(context)+ "Obbetro_Databases/Eerab_db"+ AppConstants.databaseExtension;
                // No asset is copied: if no file exists at dbPath, Room creates one with an empty
                // Obbetro table. Destructive fallback drops and recreates the table on a version
                // mismatch, and its rows are lost.
                instance =
                        Room.databaseBuilder(context.getApplicationContext(),
                                EerabDb.class, dbPath)
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build();
            }
            return instance;
        }
    }

    public abstract ObbetroVerseLookupThird getDao();
}
