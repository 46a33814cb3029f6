/*
 * Robolectric tests of the main screen: launching through the manifest's launcher, the overlay
 * question, back handling, display-type fallback and the navigation drawer. Before each test,
 * setUp registers binders for the download and audio services so MainActivity can bind to them.
 * startMain runs the launcher, follows the activity it starts, and builds MainActivity from that
 * intent.
 */
package islamic.apps923.quaran_ayat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pixplicity.easyprefs.library.Prefs;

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

import app.quran.prefs.AppSettings;
import app.quran.reader.ImagePageFragment;
import app.search.QuranSearchFragment;
import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.ChartFragment;
import app.ui.fragment.HelpFragment;
import app.ui.fragment.ObbetroFragment;
import app.ui.fragment.SettingsDisplayFragment;
import app.ui.fragment.SettingsPopupFragment;
import app.ui.fragment.SettingsWerdFragment;
import app.ui.fragment.SourceFragment;
import fragments.HomeFragment;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.Splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The host hands the bound services' binders to the main screen.
        ObbetroDownloadService obbetro = Robolectric.buildService(ObbetroDownloadService.class).create().get();
        // Registered before any activity is built, because MainActivity binds to both services
        // during setup.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ObbetroDownloadService.class),
                new ComponentName(app, ObbetroDownloadService.class), obbetro.onBind(new Intent()));
        Audio_Service audio = Robolectric.buildService(Audio_Service.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, Audio_Service.class),
                new ComponentName(app, Audio_Service.class), audio.onBind(new Intent()));
    }

    private static void idle() {
        // Runs every task due on the main looper, such as fragment transactions and posted
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turned twice, the main screen is rebuilt each time. */
    @Test
    public void mainScreenIsRebuiltWhenTurnedTwice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Two recreations in a row: the activity still stands and is not finishing.
        controller.recreate();
        controller.recreate();
        assertFalse(controller.get().isFinishing());
    }

    /** Starts the manifest's launcher activity and returns the activity it opens next. */
    private Intent launchAndFollow() throws Exception {
        // The launcher class comes from the manifest's launch intent, so the test follows whatever
        // activity is declared there.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher, launch).setup();
        idle();
        // The intent the launcher started after its setup and an idle.
        return shadowOf(app).getNextStartedActivity();
    }

    private MainActivity startMain() throws Exception {
        // With overlay permission granted, the launcher is expected to start MainActivity without
        // asking.
        ShadowSettings.setCanDrawOverlays(true);
        Intent next = launchAndFollow();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    @Test
    public void launcherOpensMainScreenWithTheDefaultReader() throws Exception {
        MainActivity main = startMain();
        assertTrue(main.getCurrentFragment() instanceof ImagePageFragment);
    }

    /** Declining the overlay question turns popups off and still opens the main screen. */
    @Test
    public void decliningTheOverlayQuestionStillOpensMain() throws Exception {
        // Without overlay permission, the splash screen shows an AlertDialog, and its negative
        // button is the decline.
        ShadowSettings.setCanDrawOverlays(false);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Splash.class, launch).setup();
        idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(AppSettings.isPopupEnabled());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back at the first screen asks once, and a second back closes the app. */
    @Test
    public void backAtTheRootAsksThenExits() throws Exception {
        MainActivity main = startMain();
        // The first back only shows the exit toast, and the second back finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_confirm), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A display type the reader does not know opens the default image reader. */
    @Test
    public void unknownDisplayTypeOpensImageReader() throws Exception {
        MainActivity main = startMain();
        // "7" is not a display type the screen knows, so it falls back to the image reader.
        Prefs.putString("DISPLAY_TYPE", "7");
        main.showDisplayTypeFragment();
        idle();
        assertTrue(main.getCurrentFragment() instanceof ImagePageFragment);
    }

    @Test
    public void eachDrawerRowOpensItsScreen() throws Exception {
        MainActivity main = startMain();
        Object[][] rows = {
                {R.id.title_eleven, HomeFragment.class},
                {R.id.title_two, QuranSearchFragment.class},
                {R.id.title_three, BookmarkFragment.class},
                {R.id.title_four, SettingsWerdFragment.class},
                {R.id.title_five, ChartFragment.class},
                {R.id.title_six, ObbetroFragment.class},
                {R.id.title_seven, SettingsPopupFragment.class},
                {R.id.title_nine, SourceFragment.class},
                {R.id.section_second, SettingsDisplayFragment.class},
                {R.id.section_third, HelpFragment.class},
                {R.id.section_first, ImagePageFragment.class},
        };
        // Each pass opens the drawer again and clicks one row. Ending with section_first checks
        // that the drawer returns to the image reader.
        for (Object[] row : rows) {
            main.toggleDrawer();
            idle();
            View rowView = main.binding.navigationMenu.findViewById((Integer) row[0]);
            rowView.performClick();
            idle();
            Fragment shown = main.getCurrentFragment();
            assertEquals(((Class<?>) row[1]).getName(), shown.getClass().getName());
        }
    }

    /** Each row's label is the title its screen shows. */
    @Test
    public void drawerRowIsLabelledWithItsScreensTitle() throws Exception {
        MainActivity main = startMain();
        TextView row = main.binding.navigationMenu.findViewById(R.id.title_three);
        row.performClick();
        idle();
        // The clicked row's text must appear somewhere under the bottom bar.
        assertTrue(hasText(main.binding.bottomBar, row.getText().toString()));
    }

    /**
     * Depth-first search for a TextView whose text equals `text`, returning on the first match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
