package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.quran.prefs.AppSettings;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import items.WerdItem;

/**
 * The display and khatma settings screens show the stored values and save a change.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void bindServices() {
        TestApp.bindServices();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The language spinner offers the app languages with the stored one selected, the display type
     * spinner the four types; the list text size resets to 22.
     */
    @Test
    public void displaySettingsShowStoredValuesAndSaveTheTextSize() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showSettingsFragment();
        idle();
        SettingsDisplayFragment screen = (SettingsDisplayFragment) activity.getCurrentFragment();

        assertEquals(2, screen.binding.includeOptionTen.spinner.getCount());
        WerdItem language = (WerdItem) screen.binding.includeOptionTen.spinner.getSelectedItem();
        assertEquals(AppSettings.getAppLanguage(), language.getValue());
        assertEquals(4, screen.binding.includeOptionOne.spinner.getCount());
        assertEquals(AppSettings.getDisplayType(),
                ((WerdItem) screen.binding.includeOptionOne.spinner.getSelectedItem()).getValue());

        screen.binding.itemSlider1.setProgress(3);
        screen.binding.titleText.performClick();
        assertEquals(22, Prefs.getInt("TextSizeKeyList", 0));
    }

    /**
     * The stored method's radio is checked and its daily amounts fill the werd spinner; picking
     * another method saves it and reloads the amounts in its unit.
     */
    @Test
    public void werdSettingsSwitchTheMethod() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showWerdFragment();
        idle();
        SettingsWerdFragment screen = (SettingsWerdFragment) activity.getCurrentFragment();

        assertTrue(screen.binding.optionTwo.isChecked());
        assertEquals(2, screen.binding.headerSection.spinner.getCount());
        int pageAmounts = screen.binding.footerSection.spinner.getCount();
        assertTrue(pageAmounts > 0);

        screen.binding.optionOne.performClick();
        idle();
        assertEquals("SETTINGS_KHATMA_METHOD_TIME", AppSettings.getKhatmaMethod());
        assertTrue(screen.binding.footerSection.spinner.getCount() != pageAmounts);
    }
}
