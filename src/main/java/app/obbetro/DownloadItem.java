package app.obbetro;

import android.content.Context;

import app.network.DatabaseDirs;
import app.quran.prefs.AppConstants;

import download.DownloadEvent;

import islamic.apps923.quaran_ayat.R;

/**
 * One tafseer (an ObbetroType row) as listed for download: its number (1..6, the index into
 * R.array.sys_juzNames_eng plus one), Arabic name and the state of its download. Its file is
 * served at R.string.tafseer_server_url and kept in databases/Obbetro_Databases/.
 */
public class DownloadItem {
    /**
     * The file names of the tafseers by number, as their Db classes open them.
     */
    private static final String[] FILES = {"Al_Jalalayn_English", "Baghawy", "Eerab", "Ibn_Katheer", "Tanweer", "Waseet"};

    private final int number;
    private final String name;
    private DownloadEvent downloadEvent;

    public DownloadItem(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return FILES[number - 1] + "_db" + AppConstants.databaseExtension;
    }

    public String getUrl(Context context) {
        return context.getString(R.string.tafseer_server_url) + getFileName();
    }

    public String getFilePath(Context context) {
        return DatabaseDirs.getDatabasesPath(context) + "Obbetro_Databases/" + getFileName();
    }

    public DownloadEvent getDownloadEvent() {
        return downloadEvent;
    }

    public void setDownloadEvent(DownloadEvent downloadEvent) {
        this.downloadEvent = downloadEvent;
    }
}
