package widgetsupport;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.widget.RemoteViews;

import islamic.apps923.quaran_ayat.Widgets.AppWidgetMain;
import islamic.apps923.quaran_ayat.Widgets.AppWidgetSmall;

/**
 * Refreshes the home-screen widgets. A widget's onUpdate builds each instance's views and hands
 * them to applyViews, then pushUpdate sends the views of all its instances to the launcher at once.
 */
public abstract class WidgetUpdater {

    private static final SparseArray<RemoteViews> pendingViews = new SparseArray<>();

    /**
     * Asks both widget providers to rebuild every placed instance, as the launcher's periodic
     * update does.
     */
    public static void updateWidgets(Context context) {
        requestUpdate(context, AppWidgetMain.class);
        requestUpdate(context, AppWidgetSmall.class);
    }

    private static void requestUpdate(Context context, Class<?> providerClass) {
        int[] appWidgetIds = getWidgetIds(context, providerClass);
        if (appWidgetIds.length == 0) return;
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setClass(context, providerClass);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(intent);
    }

    /**
     * Keeps the views built for one instance until pushUpdate sends them.
     */
    public static void applyViews(AppWidgetManager manager, int appWidgetId, RemoteViews views) {
        synchronized (pendingViews) {
            pendingViews.put(appWidgetId, views);
        }
    }

    /**
     * Sends the kept views of the given instances to the launcher. It sends no broadcast, so it
     * can end a widget's onUpdate without starting another one.
     */
    public static void pushUpdate(Context context, int[] appWidgetIds) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        synchronized (pendingViews) {
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = pendingViews.get(appWidgetId);
                if (views != null) {
                    manager.updateAppWidget(appWidgetId, views);
                    pendingViews.remove(appWidgetId);
                }
            }
        }
    }

    public static int[] getWidgetIds(Context context, Class<?> providerClass) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, providerClass));
    }
}
