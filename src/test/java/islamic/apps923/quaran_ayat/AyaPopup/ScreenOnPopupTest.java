/*
 * Checks the aya popup that the werd service adds as a window when the screen turns on. Each test
 * grants the overlay permission, turns popups on, sets the last aya and starts WerdiService, then
 * delivers ACTION_SCREEN_ON. It reads the windows held by the service's WindowManager through
 * Robolectric's ShadowWindowManagerImpl. The default Locale is captured and restored around each
 * test, so a language change made during one test does not reach the next.
 */
package islamic.apps923.quaran_ayat.AyaPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.quran.prefs.AppSettings;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.services.WerdiService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreenOnPopupTest {
    /**
     * JUnit builds a new instance for each test method, so this holds the default Locale from
     * before that test ran.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** With popups on, the screen coming on shows the aya popup; "next" steps on and closes it. */
    @Test
    public void screenOnShowsThePopupAndNextStepsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Makes Settings.canDrawOverlays report true for the app.
        ShadowSettings.setCanDrawOverlays(true);
        AppSettings.setPopupEnabled(true);
        AppSettings.setLastAya(8);
        // startCommand(0, 1) delivers onStartCommand with flags 0 and start id 1, as a first start
        // would.
        WerdiService service = Robolectric.buildService(WerdiService.class).create().startCommand(0, 1).get();

        // The receiver is invoked directly rather than through a broadcast, so this test does not
        // depend on any registration. Idling the looper then runs the work the receiver posted.
        new ScreenOnOffReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // No activity is started in this test, so the single window is the popup.
        assertEquals(1, views.size());
        View popup = views.get(0);
        assertTrue(popup.findViewById(R.id.activity_popup) instanceof PopupView);

        // Next moves the stored last aya from 8 to 9 and removes the popup window, which the two
        // assertions below check.
        popup.findViewById(R.id.popup_icon_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, AppSettings.getLastAya());
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().isEmpty());
    }

    /**
     * Popups on and the app left: the werd service the main screen started holds the screen-on
     * receiver, and the popup for 3:1 shows in Arabic, right to left, each label with its value,
     * as does the service's notification.
     */
    @Test
    public void screenOnAfterTheAppIsLeftShowsThePopupInTheAppsLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity binds two services on setup, and their binders must be in place before it
        // is built.
        TestApp.bindServices();
        ShadowSettings.setCanDrawOverlays(true);
        AppSettings.setPopupEnabled(true);
        // Counting the 7 ayat of sura 1 and the 286 of sura 2, aya 294 overall is 3:1, the aya
        // whose labels are asserted below.
        AppSettings.setLastAya(294);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity starts WerdiService during setup. The intent it sent is taken from the
        // shadow application and used to build the real service, so the service receives the same
        // intent.
        Intent start = shadowOf(app).getNextStartedService();
        WerdiService service = Robolectric.buildService(WerdiService.class, start).create().startCommand(0, 1).get();
        // Pausing, stopping and destroying the activity leaves the app as a user who left it
        // would, before the screen turns on.
        main.pause().stop().destroy();

        // This time a real broadcast is sent, not a direct call. The popup appearing shows that a
        // receiver registered at run time picked it up.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        // The left main screen's window stays listed; one popup is added beside it.
        List<View> popups = views.stream().filter(v -> v.findViewById(R.id.activity_popup) != null).collect(Collectors.toList());
        assertEquals(1, popups.size());
        PopupView popup = popups.get(0).findViewById(R.id.activity_popup);
        // Right-to-left layout and Arabic-Indic digits in the count and part labels show that the
        // popup follows the app's Arabic language setting. The foreground notification text is
        // checked against the same language.
        assertEquals(View.LAYOUT_DIRECTION_RTL, popup.getLayoutDirection());
        assertEquals("سورة آل عمران", popup.binding.footerText.getText().toString());
        assertEquals("(٢٠٠ آيات)", popup.binding.footerCountText.getText().toString());
        assertEquals("الجزء ٣", popup.binding.pageText.getText().toString());
        assertEquals("نافذة الآية تعمل", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
    }
}
