/*
 * Sends one clock tick to BootAndTimeChangeReceiver at the start of a day and checks three
 * effects: WerdiService is started, one werd row exists for today, and a midnight NotifyEvent
 * reaches EventBus subscribers. The test instance subscribes itself to collect event types. The
 * JVM default time zone it replaces is put back after each test.
 */
package islamic.apps923.quaran_ayat.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.dao.DbAccess;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.services.WerdiService;

@RunWith(RobolectricTestRunner.class)
public class BootAndTimeChangeReceiverTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(NotifyEvent event) {
        events.add(event.getEventType());
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * A clock tick at 00:00 starts the werd service again (popups on), opens the new day's werd
     * and tells the reader midnight has come.
     */
    @Test
    public void tickAtMidnightRefreshesServiceAndWerd() {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // A zone in which it is now 00:00:30.
        TimeZone.setDefault(new SimpleTimeZone((int) (30_000 - now % 86_400_000L), "midnight"));
        AppSettings.setPopupEnabled(true);
        EventBus.getDefault().register(this);

        // The intent's action is ACTION_TIME_TICK; the zone set above puts that tick at the start
        // of the day.
        new BootAndTimeChangeReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WerdiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // getTodayStart is computed in the replaced zone, so it is the day that has just begun.
        assertEquals(1, DbAccess.getWerdsByDate(app, QuranUtils.getTodayStart().getTimeInMillis()).size());
        assertTrue(events.toString(), events.contains("ALARM_WERD_MIDNIGHT_RECEIVED_EVENT"));
    }
}
