package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.services.WerdiService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

/**
 * The khatma plan and today's werd, the popup and display settings, as MainActivity opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private final Locale locale = Locale.getDefault();
    private Application app;

    @Before
    public void bindServices() {
        app = RuntimeEnvironment.getApplication();
        TestApp.bindServices();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
        // The default night mode is static: left on, the next test's App would apply it to this
        // test's activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * From page 1, 20 pages a day finish in 31 days; an end date 30 days away (today counted)
     * needs 20 pages a day, which becomes the daily werd.
     */
    @Test
    public void khatmaPlanShowsTheEstimateAndTheEndDatesDailyAmount() {
        AppSettings.setLastAya(1);
        MainActivity activity = open();
        activity.showWerdFragment();
        idle();
        SettingsWerdFragment screen = (SettingsWerdFragment) activity.getCurrentFragment();

        screen.binding.footerSection.spinner.setSelectedObject(19);
        assertEquals("20", Prefs.getString("WERD_PAGE_DEFAULT", ""));
        String summary = screen.binding.summaryText.getText().toString();
        assertTrue(summary, summary.startsWith(activity.getString(R.string.completed_in) + " "
                + QuranUtils.toArabicDigits("31") + " "));

        Prefs.putString("WERD_PAGE_DEFAULT", "5");
        AppSettings.setKhatmaDate(QuranUtils.getTodayStart().getTimeInMillis() + 29 * 86_400_000L);
        screen.binding.headerSection.spinner.setSelectedObject(1);
        assertEquals("SETTINGS_KHATMA_TYPE_USER_DATE", AppSettings.getKhatmaType());
        assertEquals("20", Prefs.getString("WERD_PAGE_DEFAULT", ""));
        assertTrue(screen.binding.themeText.getText().toString().contains(" 20 "));
    }

    /** Saving page 2 as read in the page reader counts one page of today's werd (target 2). */
    @Test
    public void readingAPageAdvancesTodaysWerd() {
        Prefs.putString("DISPLAY_TYPE", "3");
        Prefs.putString("WERD_PAGE_DEFAULT", "2");
        AppSettings.setLastAya(1);
        new KhatmaManager().refreshWerd(app);
        AppSettings.setLastFirstAyaUserRead(8);
        MainActivity activity = open();

        activity.onBookmarkClicked();
        idle();

        assertEquals(8, AppSettings.getLastAya());
        assertEquals(50f, new KhatmaManager().getTodayProgressPercent(app), 0.01f);
    }

    /** "Werd done" asks first; confirmed, today's werd is full and one toast says so. */
    @Test
    public void werdDoneAsksThenFillsTodaysWerdWithOneToast() {
        MainActivity activity = open();
        activity.showWerdFragment();
        idle();
        SettingsWerdFragment screen = (SettingsWerdFragment) activity.getCurrentFragment();
        int toasts = ShadowToast.shownToastCount();

        screen.binding.themeEnd.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.werd_done), ShadowToast.getTextOfLatestToast());
        assertEquals(100f, new KhatmaManager().getTodayProgressPercent(app), 0.01f);
    }

    /**
     * Turning popups on without the overlay permission opens the system screen; the permission
     * granted shortly after coming back is found by polling, and the werd service starts.
     */
    @Test
    public void enablingPopupsAsksForOverlayPermissionThenStartsTheService() {
        AppSettings.setPopupEnabled(false);
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = open();
        activity.showSettingsPopupFragment();
        idle();
        SettingsPopupFragment screen = (SettingsPopupFragment) activity.getCurrentFragment();
        while (shadowOf(app).getNextStartedService() != null) ;

        screen.binding.enabledSwitch.setChecked(true);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        ShadowSettings.setCanDrawOverlays(true);
        idle();

        assertTrue(AppSettings.isPopupEnabled());
        assertEquals(WerdiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * A screen turned (recreated) while the overlay permission is still polled ends the poll with
     * the old screen: nothing runs on it afterwards and popups stay off.
     */
    @Test
    public void turningThePopupScreenDuringThePermissionPollEndsIt() {
        AppSettings.setPopupEnabled(false);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        activity.showSettingsPopupFragment();
        idle();
        SettingsPopupFragment screen = (SettingsPopupFragment) activity.getCurrentFragment();

        screen.binding.enabledSwitch.setChecked(true);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(screen.isAdded());
        assertFalse(AppSettings.isPopupEnabled());
    }

    /** Picking Arabic (the host's language is English) restarts the main screen in Arabic. */
    @Test
    public void languageChangeTakesEffectAfterTheRestart() {
        AppSettings.setAppLanguage("en");
        MainActivity activity = open();
        activity.showSettingsFragment();
        idle();
        SettingsDisplayFragment screen = (SettingsDisplayFragment) activity.getCurrentFragment();

        screen.binding.includeOptionTen.spinner.setSelectedObject(0);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("ar", AppSettings.getAppLanguage());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        assertEquals("تم تسجيل الورد", restarted.getString(R.string.werd_done));
    }

    /**
     * Switching night mode on restarts the main screen once, at the display settings, in night
     * mode with the screens' night colours.
     */
    @Test
    public void nightModeSwitchRestartsTheMainScreenOnceInNightMode() {
        MainActivity activity = open();
        activity.showSettingsFragment();
        idle();
        SettingsDisplayFragment screen = (SettingsDisplayFragment) activity.getCurrentFragment();
        while (shadowOf(activity).getNextStartedActivity() != null) ;

        screen.binding.locationSwitch1.setChecked(true);
        idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Restarted once: the screen is not also recreated in place.
        assertFalse(activity.isDestroyed());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                restarted.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(restarted.getCurrentFragment() instanceof SettingsDisplayFragment);
        assertEquals(0xFF121212, restarted.getColor(R.color.white_background));
    }
    /**
     * The appearance row offers the two Quran themes with the stored one marked; beige is stored
     * and the reader's page background is beige when it comes back.
     */
    @Test
    public void themeChoiceStoresBeigeAndTheReaderDrawsIt() {
        MainActivity activity = open();
        activity.showSettingsFragment();
        idle();
        SettingsDisplayFragment screen = (SettingsDisplayFragment) activity.getCurrentFragment();

        screen.binding.itemLabel10.performClick();
        android.widget.ListView themes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(0, themes.getCheckedItemPosition());
        themes.performItemClick(themes.getChildAt(1), 1, 1);
        idle();
        assertEquals("QURAN_THEME_BEIGE", AppSettings.getQuranTheme());

        activity.onBackPressed();
        idle();
        assertEquals(activity.getColor(R.color.beige_background),
                ((android.graphics.drawable.ColorDrawable) activity.binding.content.getBackground()).getColor());
    }
}
