package app.quran.prefs;

import android.content.Context;

import java.util.List;

import app.obbetro.DownloadItem;

public abstract class DownloadUtils {

    /**
     * Position of the download item whose file URL is the download id, or -1 when none is.
     */
    public static int findPosition(Context context, List items, String id) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof DownloadItem && id.equals(((DownloadItem) item).getUrl(context))) {
                return i;
            }
        }
        return -1;
    }
}
