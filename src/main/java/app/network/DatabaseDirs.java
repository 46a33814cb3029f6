/*
 * Builds the path of the app's databases folder under its private data directory, and creates that
 * folder, or one named subfolder, when asked.
 */
package app.network;

import android.content.Context;

import java.io.File;

public abstract class DatabaseDirs {

    public static void ensureDatabasesDir(Context context) {
        String path = getDatabasesPath(context);
        File file = new File(path);
        // mkdirs also creates any missing parent folders.
        file.mkdirs();
    }

    public static void ensureObbetroDatabasesDir(Context context) {
        String path = getDatabasesPath(context) + "Obbetro_Databases/";
        File file = new File(path);
        file.mkdirs();
    }

    public static String getDatabasesPath(Context context) {
        String dataDir = context.getApplicationInfo().dataDir;
        // The path ends with a slash, so callers can add names straight on, as
        // ensureObbetroDatabasesDir does.
        String path = dataDir + "/databases/";
        return path;
    }
}
