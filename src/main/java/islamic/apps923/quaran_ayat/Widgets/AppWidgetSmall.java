/*
 * Drives the compact widget through the same callback path as the main widget. onReceive lets the
 * base class inject and dispatch, then refreshes every instance for non-update actions. onUpdate
 * rebuilds each instance from a language-chosen layout, a tap intent to Splash and one progress
 * row. khatmaManager is the only shared state and must be set by the injector first.
 */
package islamic.apps923.quaran_ayat.Widgets;

import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Splash.Splash;

import app.network.LocaleContexts;

import widgetsupport.WidgetUpdater;

/**
 * Compact widget showing only today's progress and its trend arrow. khatmaManager must be injected
 * before the first refresh, because every refresh dereferences it.
 */
public class AppWidgetSmall extends AppWidgetSmallBase {
    /**
     * Package-private so the injector in this package can assign it; null until then.
     */
    KhatmaManager khatmaManager;

    /**
     * refreshWerd runs before any percentage is read, once per instance in each onUpdate pass.
     */
    private RemoteViews refreshViews(Context context, RemoteViews views) {
        khatmaManager.refreshWerd(context);
        bindViews(context, views);
        return views;
    }

    private void updateWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context.getPackageName(),
                getClass().getName());
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        onUpdate(context, widgetManager, appWidgetIds);
    }

    /**
     * Any language value other than Arabic selects the English layout.
     */
    private RemoteViews createViews(Context context) {
        if (AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage))
            return new RemoteViews(context.getPackageName(), R.layout.widget_small_layout_arabic);
        else
            return new RemoteViews(context.getPackageName(), R.layout.widget_small_layout_english);
    }

    /**
     * Today's value is compared with getProgressPercent. Higher is green up and equal is gray
     * flat. Lower is red done at 100 or more and yellow down below that. For example, 30 against
     * 30 gives flat, and 90 against 100 gives yellow down. A NaN on either side matches no branch
     * and leaves the layout's icon.
     */
    private void bindViews(Context context, RemoteViews views) {
        float todayProgress = khatmaManager.getTodayProgressPercent(context);
        float yesterdayProgress = khatmaManager.getProgressPercent(context);

        views.setTextViewText(R.id.widget_detailed_percentage, LocaleContexts.getLocalizedString(context, R.string.today_progress) + " "
                + QuranUtils.formatDecimal(todayProgress) + " " + context.getString(R.string.widget_percent));

        if (todayProgress > yesterdayProgress) {
            views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_green_up);
        } else if (todayProgress == yesterdayProgress) {
            views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_gray_flat);
        } else if (todayProgress < yesterdayProgress) {
            if(todayProgress >= 100) {
                views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_red_done);
            }
            else {
                views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_yellow_down);
            }
        }

    }

    private void updateWidget(Context context,AppWidgetManager manager,int appWidgetId) {
            RemoteViews views = createViews(context);
            // The widget id as request code gives each instance its own PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId,
                    new Intent(context, Splash.class), QuranUtils.getPendingIntentFlags());
            views.setOnClickPendingIntent(R.id.page, pendingIntent);

            views = refreshViews(context,views);
            WidgetUpdater.applyViews(manager,appWidgetId,views);
    }

    /**
     * Refreshes all instances after super has injected dependencies, for any broadcast but an update
     * request, which super has already passed to onUpdate.
     */
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        QuranUtils.debugLog("AppWidgetSmall","onReceive intent.getAction()"+intent.getAction());
        // super already ran onUpdate for an update request.
        if (!AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) updateWidgets(context);
    }

    @Override
    public void onUpdate(Context context,AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        QuranUtils.debugLog("AppWidgetSmall","onUpdate");
        QuranUtils.debugLog("AppWidgetSmall","onUpdate appWidgetIds length = "+appWidgetIds.length);

        // Each id gets a fresh RemoteViews from createViews, so nothing carries over between
        // instances.
        for(int appWidgetId:appWidgetIds)
            updateWidget(context, appWidgetManager,appWidgetId);

        // Called after all instances are applied, with ids WidgetUpdater looks up for this class,
        // not the ids passed in.
        WidgetUpdater.pushUpdate(context,WidgetUpdater.getWidgetIds(context,AppWidgetSmall.class));
    }
}
