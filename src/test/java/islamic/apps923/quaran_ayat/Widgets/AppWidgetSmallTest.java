/*
 * Checks the small widget in two ways. An intent that is not a widget update, a date change, still
 * redraws it with today's progress, and tapping its page view starts Splash. The setup stores a
 * 20-aya werd, opens today's werd at aya 10, and then sets the reading to aya 20.
 */
package islamic.apps923.quaran_ayat.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetSmallTest {

    /** Any broadcast refreshes the small widget with today's progress; a tap opens Splash. */
    @Test
    public void showsTodaysProgressAndOpensSplash() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_AYAT");
        Prefs.putString("WERD_AYAT_DEFAULT", "20");
        AppSettings.setLastAya(10);
        new KhatmaManager().refreshWerd(app);
        // 10 of the 20 ayat are now read, which gives the 50 percent asserted below; the
        // surrounding spaces keep values such as 150 from matching.
        AppSettings.setLastAya(20);

        ShadowAppWidgetManager shadow = shadowOf(AppWidgetManager.getInstance(app));
        shadow.bindAppWidgetId(3, new ComponentName(app, AppWidgetSmall.class));
        // ACTION_DATE_CHANGED carries no widget ids, so the redraw of id 3 shows that onReceive
        // looks up the bound widgets itself.
        new AppWidgetSmall().onReceive(app, new Intent(Intent.ACTION_DATE_CHANGED));

        View widget = shadow.getViewFor(3);
        String today = ((TextView) widget.findViewById(R.id.widget_detailed_percentage)).getText().toString();
        assertTrue(today, today.contains(" 50 "));
        // The click fires the view's PendingIntent. Robolectric records the activity it starts,
        // and that activity's component must be Splash.
        widget.findViewById(R.id.page).performClick();
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
