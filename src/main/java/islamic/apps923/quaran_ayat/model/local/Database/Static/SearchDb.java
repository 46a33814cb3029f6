/*
 * Keeps one process-wide search database. The first getInstance call builds it from a packaged
 * asset file, and later calls return the same object; the method is synchronized so concurrent
 * first calls build only one.
 */
package islamic.apps923.quaran_ayat.model.local.Database.Static;

import app.quran.prefs.AppConstants;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import android.content.Context;

import search.SearchDao;

public abstract class SearchDb extends RoomDatabase {

    public abstract SearchDao getSearchDao();
    private static SearchDb instance;
    public static synchronized   SearchDb getInstance(Context context) {
        if (instance==null){
            // Uses the application context so the singleton keeps no reference to the caller, and
            // allows queries on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), SearchDb.class,
                    "Search_quran_db" + AppConstants.databaseExtension)
                    .createFromAsset(AppConstants.databaseFolder + "/Search_quran_db" + AppConstants.databaseExtension)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
