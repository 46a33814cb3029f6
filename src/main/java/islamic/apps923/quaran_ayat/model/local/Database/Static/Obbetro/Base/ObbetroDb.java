/*
 * Keeps one process-wide Room database over the ObbetroType table and hands out its DAO. The first
 * getInstance call builds it from a bundled asset file; later calls return that same object and
 * ignore the context they pass.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import basedao.TafseerTypeDao;

public abstract class ObbetroDb extends RoomDatabase {
    public abstract TafseerTypeDao obbetroDao();
    private static ObbetroDb instance;
    /**
     * The application context is used, so the singleton holds no reference to an Activity.
     */
    public static ObbetroDb getInstance(Context context) {
        synchronized (ObbetroDb.class) {
            if (instance == null) {
                String dbPath =  DatabaseDirs.getDatabasesPath(context) + "Obbetro_Databases/ObbetroAll_db"+ AppConstants.databaseExtension;
                // The asset is copied only when no file exists yet at dbPath; after that the
                // existing file is opened as it is.
                instance = Room.databaseBuilder(context.getApplicationContext(), ObbetroDb.class, dbPath)
                        .createFromAsset(AppConstants.databaseFolder +"/ObbetroAll_db"+ AppConstants.databaseExtension)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
