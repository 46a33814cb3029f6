package app.quran.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.dao.DbAccess;
import app.entity.WerdRecord;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KhatmaManagerTest {
    private Application app;
    private final KhatmaManager khatmaManager = new KhatmaManager();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As App.onCreate sets up the preferences.
        new Prefs.Builder().setContext(app).setMode(0).setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(false).build();
        DbAccess.deleteAllWerds(app);
    }

    private List<WerdRecord> todaysRows() {
        return DbAccess.getWerdsByDate(app, QuranUtils.getTodayStart().getTimeInMillis());
    }

    /**
     * Reading on during the day updates the day's one Werd row, counted in the method's unit.
     */
    @Test
    public void readingAdvancesTodaysWerdInOneRow() {
        AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_AYAT");
        Prefs.putString("WERD_AYAT_DEFAULT", "20");
        AppSettings.setLastAya(10);
        khatmaManager.refreshWerd(app);

        AppSettings.setLastAya(25);
        khatmaManager.refreshWerd(app);

        List<WerdRecord> rows = todaysRows();
        assertEquals(1, rows.size());
        assertEquals(15, rows.get(0).getAmountRead());
        assertEquals(75f, khatmaManager.getTodayProgressPercent(app), 0.01f);
    }

    /** A percentage a hair under a whole number, as float sums give it, shows that number. */
    @Test
    public void percentJustUnderAWholeNumberShowsIt() {
        assertEquals("29", QuranUtils.formatDecimal(28.999f));
        assertEquals("2.5", QuranUtils.formatDecimal(2.5f));
    }

    /**
     * A method without a target shows 0%, not NaN.
     */
    @Test
    public void noTargetGivesZeroPercent() {
        AppSettings.setKhatmaMethod("SETTINGS_KHATMA_METHOD_NONE");
        khatmaManager.refreshWerd(app);

        assertEquals(1, todaysRows().size());
        assertEquals(0f, khatmaManager.getTodayProgressPercent(app), 0f);
        assertEquals(0f, khatmaManager.getAverageProgressForDays(app, 7), 0f);
    }
}
