/*
 * Holds one shared Room database for an Obbetro verse table and exposes its second lookup DAO.
 * getInstance opens it lazily under a class lock. clearInstance closes the instance and drops it,
 * so a later getInstance opens the file again.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import app.obbetro.dao.ObbetroVerseLookupSecond;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

public abstract class BaghawyDb extends RoomDatabase {
    private static BaghawyDb instance;

    /**
     * Closes the current instance only if isOpen() is true, then clears the field so getInstance opens
     * the file again.
     */
    public static void clearInstance() {
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        instance = null;
    }
    /**
     * The class lock keeps two racing threads from each building an instance; the application
     * context is passed so no Activity is kept by the static field.
     */
    public static BaghawyDb getInstance(Context context) {
        synchronized (BaghawyDb.class) {
            if (instance == null) {
                String dbPath =DatabaseDirs.getDatabasesPath(context)+ "Obbetro_Databases/Baghawy_db"+AppConstants.databaseExtension;
                // No asset is copied: a missing file at dbPath is created with an empty Obbetro
                // table. Destructive fallback drops and recreates that table on a version
                // mismatch, losing its rows.
                instance =
                        Room.databaseBuilder(context.getApplicationContext(),
                                BaghawyDb.class, dbPath)
                                .allowMainThreadQueries()
                                .fallbackToDestructiveMigration()
                                .build();
            }
            return instance;
        }
    }

    public abstract ObbetroVerseLookupSecond getDao();
}
