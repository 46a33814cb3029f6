/*
 * Holds one shared Room database for the Obbetro verse table and exposes its lookup DAO.
 * getInstance builds it lazily under a class lock. clearInstance closes it and forgets it, so a
 * later getInstance reopens the same file.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import app.obbetro.dao.ObbetroVerseLookup;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

public abstract class Al_Jalalayn_In_EnglishDb extends RoomDatabase {
    private static Al_Jalalayn_In_EnglishDb instance;
    /**
     * Closes only when isOpen() reports true, then drops the reference. The next getInstance builds a
     * fresh instance on the same path.
     */
    public static void clearInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        instance = null;
    }
    /**
     * The class lock stops two threads from building two instances at once; the application
     * context keeps any Activity out of the static field.
     */
    public static Al_Jalalayn_In_EnglishDb getInstance(Context context) {
        synchronized (Al_Jalalayn_In_EnglishDb.class) {
            if (instance == null) {
                String dbPath = DatabaseDirs.getDatabasesPath(context) + "Obbetro_Databases/Al_Jalalayn_English_db"+ AppConstants.databaseExtension;
                // No asset is copied: if no file exists at dbPath, Room creates an empty Obbetro
                // table there. The destructive fallback drops and recreates the table on a version
                // mismatch, and its rows are lost.
                instance = Room.databaseBuilder(context.getApplicationContext(),
                        Al_Jalalayn_In_EnglishDb.class, dbPath)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }

    public abstract ObbetroVerseLookup getDao();
}
