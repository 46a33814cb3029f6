package islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import V.p_2;
import V.q_2;

import android.content.Context;

import app.obbetro.dao.ObbetroVerseLookupFourth;

public abstract class Ibn_KatheerDb extends q_2 {
    private static Ibn_KatheerDb instance;

    /**
     * Closes only when x() is true, then clears the field so the next getInstance reopens the
     * file.
     */
    public static void clearInstance() {
        if (instance != null && instance.x()) {
            instance.f();
        }
        instance = null;
    }
    /**
     * The class lock spans the null check and the build, so one instance serves every caller.
     */
    public static Ibn_KatheerDb getInstance(Context context) {
        synchronized (Ibn_KatheerDb.class) {
            if (instance == null) {
                String dbPath =  DatabaseDirs.getDatabasesPath(context) +"Obbetro_Databases/Ibn_Katheer_db"+ AppConstants.databaseExtension;
                instance =
                        p_2.a(context.getApplicationContext(),
                                Ibn_KatheerDb.class, dbPath)
                                .a()
                                .d()
                                .b();
            }
            return instance;
        }
    }

    public abstract ObbetroVerseLookupFourth getDao();
}
