/*
 * Holds one process-wide Room database of Quran text data, obtained through its DAO. On first use
 * the file is copied from a packaged asset, main-thread queries are allowed, and a version
 * mismatch with no migration makes Room discard the stored data.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import app.quran.prefs.AppConstants;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import android.content.Context;

import app.quran.db.QuranDao;

public abstract class QuranDb extends RoomDatabase {

    public abstract QuranDao getQuranDao();

    private static QuranDb instance;

    /**
     * Locking on the class means concurrent first calls build only one instance. Later calls
     * return it unchanged and never use their context.
     */
    public static QuranDb getInstance(Context context){
        synchronized (QuranDb.class) {
            if(instance == null){
                instance = Room.databaseBuilder(context.getApplicationContext(),
                                QuranDb.class,
                                "Quran_New4_db" + AppConstants.databaseExtension)
                        .createFromAsset(AppConstants.databaseFolder + "/Quran_New4_db" + AppConstants.databaseExtension)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
