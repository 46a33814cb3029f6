/*
 * Holds one process-wide Room database of integer layout data keyed by sura, page and aya. On
 * first use the file is copied from a packaged asset, main-thread queries are allowed, and a
 * version mismatch with no migration discards the stored file.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import app.quran.prefs.AppConstants;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import android.content.Context;

import positions.PositionsDao;

public abstract class PositionsDb extends RoomDatabase {

    public abstract PositionsDao getPositionsDao();

    private static PositionsDb instance;

    /**
     * The class lock makes concurrent first calls build a single instance. Every later call
     * returns that instance and ignores its context argument.
     */
    public static PositionsDb getInstance(Context context){
        synchronized (PositionsDb.class) {
            if(instance == null){
                instance = Room.databaseBuilder(context.getApplicationContext(),
                                PositionsDb.class,
                                "Positions_New_db" + AppConstants.databaseExtension)
                        .createFromAsset(AppConstants.databaseFolder + "/Positions_New_db" + AppConstants.databaseExtension)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
