/*
 * Checks under Robolectric that marking today's werd done and then resetting it takes the werd
 * progress from its full target back to zero, using the ayat khatma method with 20 ayat per werd.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dao.DbAccess;
import app.quran.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KhatmaHelperTest {

    /**
     * The werd settings buttons: "werd done" brings today's werd to its target, "reset werd"
     * starts it again from the last-read aya.
     */
    @Test
    public void werdDoneThenReset() {
        Application app = RuntimeEnvironment.getApplication();
        // Prefs has to be built on the Robolectric application before the Prefs calls below can
        // store anything.
        new Prefs.Builder().setContext(app).setMode(0).setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(false).build();
        // Clears stored werds so that progress left by an earlier run cannot change the values
        // asserted here.
        DbAccess.deleteAllWerds(app);
        AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_AYAT");
        Prefs.putString("WERD_AYAT_DEFAULT", "20");
        AppSettings.setLastAya(10);
        KhatmaHelper.resetSettings(app);

        KhatmaHelper.increaseWerd(app);
        // The last aya starts at 10 and a werd is 20 ayat, so "werd done" moves it to 10 + 20 =
        // 30.
        assertEquals(30, AppSettings.getLastAya());
        assertEquals(100f, KhatmaHelper.getCurrentWerd(app), 0.01f);

        KhatmaHelper.decreaseWerd(app);
        assertEquals(0f, KhatmaHelper.getCurrentWerd(app), 0.01f);
    }
}
