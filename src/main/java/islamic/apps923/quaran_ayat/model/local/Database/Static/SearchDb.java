package islamic.apps923.quaran_ayat.model.local.Database.Static;

import app.quran.prefs.AppConstants;

import V.p_2;
import V.q_2;

import android.content.Context;

import search.SearchDao;

public abstract class SearchDb extends q_2 {

    public abstract SearchDao getSearchDao();
    private static SearchDb instance;
    /**
     * Synchronized so that concurrent first calls build only one instance. The application context
     * is used so the singleton does not hold a shorter-lived context.
     */
    public static synchronized   SearchDb getInstance(Context context) {
        if (instance==null){
            instance = (SearchDb) p_2.a(context.getApplicationContext(), SearchDb.class,
                    "Search_quran_db" + AppConstants.DATABASE_EXTENSION)
                    .c(AppConstants.DATABASE_FOLDER + "/Search_quran_db" + AppConstants.DATABASE_EXTENSION)
                    .a()
                    .d()
                    .b();
        }
        return instance;
    }
}
