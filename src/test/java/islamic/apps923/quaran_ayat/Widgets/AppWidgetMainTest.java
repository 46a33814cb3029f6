/*
 * Checks that an update broadcast to the main home-screen widget draws today's werd progress and
 * calls onUpdate exactly once. The test stores an ayat-based werd of 20 a day and lets
 * KhatmaManager open today's werd at aya 10. It moves reading on to aya 25, binds widget id 7 in
 * Robolectric's AppWidgetManager, and feeds the broadcast to a subclass that counts onUpdate
 * calls.
 */
package islamic.apps923.quaran_ayat.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class AppWidgetMainTest {

    /** After pages are read, an update shows today's progress, built once for the broadcast. */
    @Test
    public void updateShowsTodaysProgress() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_AYAT");
        Prefs.putString("WERD_AYAT_DEFAULT", "20");
        AppSettings.setLastAya(10);
        // refreshWerd runs while the last aya is 10, so today's werd starts there. Moving to 25
        // afterwards means 15 of the 20 ayat are read: 15 / 20 = 75 percent, the number the widget
        // text must contain.
        new KhatmaManager().refreshWerd(app);
        AppSettings.setLastAya(25);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        shadow.bindAppWidgetId(7, new ComponentName(app, AppWidgetMain.class));
        int[] updates = {0};
        // The anonymous subclass counts onUpdate calls, which lets the test prove the broadcast
        // led to exactly one update.
        AppWidgetMain widget = new AppWidgetMain() {
            @Override
            public void onUpdate(android.content.Context context, AppWidgetManager m, int[] ids) {
                updates[0]++;
                super.onUpdate(context, m, ids);
            }
        };
        widget.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));

        assertEquals(1, updates[0]);
        TextView today = shadow.getViewFor(7).findViewById(R.id.widget_detailed_percentage);
        // The spaces around 75 keep a value such as 175 or 750 from passing. The first argument
        // prints the actual text when the check fails.
        assertTrue(today.getText().toString(), today.getText().toString().contains(" 75 "));
    }
}
