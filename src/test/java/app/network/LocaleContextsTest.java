/*
 * Checks LocaleContexts on a bare Application. wrapContext returns a context whose strings and
 * layout direction follow the language passed in. getLocalizedString instead follows the language
 * stored through AppSettings. Prefs is built first because AppSettings reads and writes through
 * it.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.quran.prefs.AppSettings;
import islamic.apps923.quaran_ayat.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleContextsTest {

    /**
     * Switching the app language switches the strings and the layout direction.
     */
    @Test
    public void switchingLanguageSwitchesStrings() {
        Application app = RuntimeEnvironment.getApplication();
        // Same private preferences file, named after the package, that the app's own setup would
        // use.
        new Prefs.Builder().setContext(app).setMode(0).setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(false).build();

        Context english = LocaleContexts.wrapContext(app, "en");
        assertEquals("Werd reset", english.getString(R.string.werd_updated));
        assertEquals(android.view.View.LAYOUT_DIRECTION_LTR, english.getResources().getConfiguration().getLayoutDirection());

        Context arabic = LocaleContexts.wrapContext(app, "ar");
        assertEquals("تمت إعادة الورد", arabic.getString(R.string.werd_updated));
        assertEquals(android.view.View.LAYOUT_DIRECTION_RTL, arabic.getResources().getConfiguration().getLayoutDirection());

        // getLocalizedString gets the plain application, not a wrapped context, so the English
        // result can only come from the stored language setting.
        AppSettings.setAppLanguage("en");
        assertEquals("Werd reset", LocaleContexts.getLocalizedString(app, R.string.werd_updated));
    }
}
