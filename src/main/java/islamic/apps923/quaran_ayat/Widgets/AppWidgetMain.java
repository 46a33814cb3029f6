/*
 * Renders the main progress widget through AppWidgetProvider callbacks. Every broadcast reaches
 * onReceive, which lets the base class inject and dispatch, then refreshes all instances itself
 * unless the action was an update request. onUpdate walks the given ids. For each id it builds a
 * language-specific layout and wires a tap to open Splash. It then lets khatmaManager refresh,
 * binds three percentages with trend icons and applies the result.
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
 * Home-screen widget showing today, 7-day and 60-day reading progress, each with a trend arrow.
 * khatmaManager must be injected by the base class before any refresh, because every refresh
 * dereferences it.
 */
public class AppWidgetMain extends AppWidgetMainBase {
    /**
     * Package-private so the injector in this package can assign it; it stays null until
     * injection.
     */
    KhatmaManager khatmaManager;

    /**
     * refreshWerd is called before bindViews reads any value, so the percentages come from
     * whatever state that call leaves. It runs once per widget instance in each onUpdate pass.
     */
    private RemoteViews refreshViews(Context context, RemoteViews views) {
        khatmaManager.refreshWerd(context);
        bindViews(context, views);
        return views;
    }

    /**
     * Looks up every placed instance of this provider class and sends them through onUpdate, the
     * same path the system uses for update requests.
     */
    private void updateWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context.getPackageName(),
                getClass().getName());
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        onUpdate(context, widgetManager, appWidgetIds);
    }

    /**
     * Only the Arabic setting picks the Arabic layout; every other language value, including
     * English, gets the English one.
     */
    private RemoteViews createViews(Context context) {
        if (AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage))
            return new RemoteViews(context.getPackageName(), R.layout.widget_main_layout_arabic);
        else
            return new RemoteViews(context.getPackageName(), R.layout.widget_main_layout_english);
    }

    /**
     * Each row compares a current value with an earlier one: today against getProgressPercent, and
     * the 7- and 60-day averages against averages measured from the start of yesterday. Higher
     * shows green up and equal shows gray flat. Lower shows red done at 100 or more and yellow
     * down otherwise. For example, today 40 against 55 gives yellow down, while 100 against 120
     * gives red done. A NaN on either side matches no branch and leaves the layout's icon.
     */
    private void bindViews(Context context, RemoteViews views) {
        float todayProgress = khatmaManager.getTodayProgressPercent(context);
        float weekProgress = khatmaManager.getAverageProgressForDays(context,7);
        float monthProgress = khatmaManager.getAverageProgressForDays(context,60);

        float yesterdayProgress = khatmaManager.getProgressPercent(context);

        float previousWeekProgress = khatmaManager.getAverageProgress(context,QuranUtils.getYesterdayStart().getTimeInMillis(),7);
        float previousMonthProgress = khatmaManager.getAverageProgress(context,QuranUtils.getYesterdayStart().getTimeInMillis(),60);

        views.setTextViewText(R.id.widget_detailed_percentage, LocaleContexts.getLocalizedString(context, R.string.today_progress) + " "
                + QuranUtils.formatDecimal(todayProgress) + " " + context.getString(R.string.widget_percent));

        if (todayProgress > yesterdayProgress) {
            views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_green_up);
        } else if (todayProgress == yesterdayProgress) {
            views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_gray_flat);
        } else if (todayProgress < yesterdayProgress) {
            // Reached only when progress dropped, so a drop that still leaves 100 or more is shown
            // as done rather than as a decline.
            if(todayProgress >= 100) {
                views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_red_done);
            }
            else {
                views.setImageViewResource(R.id.widget_arrow_icon, R.drawable.widget_arrow_yellow_down);
            }
        }

        views.setTextViewText(R.id.widget_week_percentage, LocaleContexts.getLocalizedString(context, R.string.week_average) + " "
                + QuranUtils.formatDecimal(weekProgress) + " " + context.getString(R.string.widget_percent));

        if (weekProgress > previousWeekProgress) {
            views.setImageViewResource(R.id.widget_week_icon, R.drawable.widget_arrow_green_up);
        } else if (weekProgress == previousWeekProgress) {
            views.setImageViewResource(R.id.widget_week_icon, R.drawable.widget_arrow_gray_flat);
        } else if (weekProgress < previousWeekProgress) {
            if(weekProgress >= 100) {
                views.setImageViewResource(R.id.widget_week_icon, R.drawable.widget_arrow_red_done);
            }
            else {
                views.setImageViewResource(R.id.widget_week_icon, R.drawable.widget_arrow_yellow_down);
            }
        }

        views.setTextViewText(R.id.widget_month_percentage, LocaleContexts.getLocalizedString(context, R.string.month_average) + " "
                + QuranUtils.formatDecimal(monthProgress) + " " + context.getString(R.string.widget_percent));
        if (monthProgress > previousMonthProgress) {
            views.setImageViewResource(R.id.widget_month_icon, R.drawable.widget_arrow_green_up);
        } else if (monthProgress == previousMonthProgress) {
            views.setImageViewResource(R.id.widget_month_icon, R.drawable.widget_arrow_gray_flat);
        } else if (monthProgress < previousMonthProgress) {
            if(monthProgress >= 100) {
                views.setImageViewResource(R.id.widget_month_icon, R.drawable.widget_arrow_red_done);
            }
            else {
                views.setImageViewResource(R.id.widget_month_icon, R.drawable.widget_arrow_yellow_down);
            }
        }
    }

    private void updateWidget(Context context,AppWidgetManager manager,int appWidgetId) {
            RemoteViews views = createViews(context);
            // Using appWidgetId as the request code keeps each instance's PendingIntent distinct,
            // since otherwise equal intents would share one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId,
                    new Intent(context, Splash.class), QuranUtils.getPendingIntentFlags());
            views.setOnClickPendingIntent(R.id.page, pendingIntent);

            // The click intent is set before refreshViews, and both are sent together in
            // applyViews.
            views = refreshViews(context,views);
            WidgetUpdater.applyViews(manager,appWidgetId,views);
    }

    /**
     * This runs after super, so injection and the standard dispatch have already happened. It then
     * refreshes every instance for any other broadcast action, so onUpdate runs once per broadcast.
     */
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        QuranUtils.debugLog("AppWidgetMain","onReceive intent.getAction()"+intent.getAction());
        // super already ran onUpdate for an update request.
        if (!AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) updateWidgets(context);
    }

    @Override
    public void onUpdate(Context context,AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        QuranUtils.debugLog("AppWidgetMain","onUpdate");
        QuranUtils.debugLog("AppWidgetMain","onUpdate appWidgetIds length = "+appWidgetIds.length);

        // An empty id array skips the loop but still reaches pushUpdate.
        for(int appWidgetId:appWidgetIds)
            updateWidget(context, appWidgetManager,appWidgetId);

        // Runs after every instance has been applied, with the ids WidgetUpdater finds for this
        // class rather than the ids passed in.
        WidgetUpdater.pushUpdate(context,WidgetUpdater.getWidgetIds(context,AppWidgetMain.class));
    }
}
