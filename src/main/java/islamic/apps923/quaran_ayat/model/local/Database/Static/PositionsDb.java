package islamic.apps923.quaran_ayat.model.local.Database.Static;

import app.quran.prefs.AppConstants;

import database.BaseDatabase;
import database.DatabaseBuilder;

import android.content.Context;

import positions.PositionsDao;

public abstract class PositionsDb extends BaseDatabase {

    public abstract PositionsDao getPositionsDao();

    private static PositionsDb instance;

    /**
     * Built once per process under the class lock from the Positions_New_db file in
     * databaseFolder. Main-thread queries are allowed, so lookups may run on the UI thread.
     */
    public static PositionsDb getInstance(Context context){
        synchronized (PositionsDb.class) {
            if(instance == null){
                instance = DatabaseBuilder.create(context.getApplicationContext(),
                                PositionsDb.class,
                                "Positions_New_db" + AppConstants.databaseExtension)
                        .createFromFile(AppConstants.databaseFolder + "/Positions_New_db" + AppConstants.databaseExtension)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
