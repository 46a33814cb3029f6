/*
 * Builds Prefs on the package-named private file, then round-trips settings through AppSettings.
 * The popup flag reads as enabled before anything is written. After the writes, each getter
 * returns what its setter stored.
 */
package app.quran.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {

    /**
     * What the settings screens and the reader write is what the other screens read back, through
     * the preferences file App sets up.
     */
    @Test
    public void valuesWrittenAreReadBackByTheirReaders() {
        Application app = RuntimeEnvironment.getApplication();
        new Prefs.Builder().setContext(app).setMode(0).setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(false).build();

        assertTrue(AppSettings.isPopupEnabled());
        AppSettings.setPopupEnabled(false);
        AppSettings.setTutorialDone();
        // setLastAya(300) and setLastFirstAyaUserRead(290) write different settings.
        // getLastReadAya below returns 290, showing it reads the latter.
        AppSettings.setLastAya(300);
        AppSettings.setLastFirstAyaUserRead(290);
        // The khatma date is a millisecond timestamp stored as a long; 1700000000000 is far beyond
        // the int range.
        AppSettings.setKhatmaDate(1700000000000L);

        assertFalse(AppSettings.isPopupEnabled());
        assertTrue(AppSettings.isTutorialDone());
        assertEquals(290, AppSettings.getLastReadAya());
        assertEquals(1700000000000L, AppSettings.getKhatmaDate());
    }
}
