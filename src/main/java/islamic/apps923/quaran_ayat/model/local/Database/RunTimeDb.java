/*
 * Holds one process-wide Room database, stored under "user_database" plus a shared extension and
 * allowing main-thread queries, and hands out the reading DAO from it; the concrete subclass
 * supplies the schema and the DAO.
 */
package islamic.apps923.quaran_ayat.model.local.Database;

import app.quran.prefs.AppConstants;

import androidx.room.RoomDatabase;
import androidx.room.Room;

import android.content.Context;

import app.dao.ReadingDao;

public abstract class RunTimeDb extends RoomDatabase {

    public abstract ReadingDao getRunTimeDao();

    private static RunTimeDb instance;

    public static RunTimeDb getInstance(Context context){
        // Every call takes the class lock, so racing first calls still build a single instance;
        // only the first caller's context is used, and only its application context, so no
        // activity is retained.
        synchronized (RunTimeDb.class) {
            if(instance == null){
                instance = Room.databaseBuilder(context.getApplicationContext(),
                                RunTimeDb.class, "user_database" + AppConstants.databaseExtension)
                        .allowMainThreadQueries().fallbackToDestructiveMigration().build();
            }
            return instance;
        }
    }
}
