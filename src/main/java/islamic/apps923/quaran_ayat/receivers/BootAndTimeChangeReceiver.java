/*
 * Handles its broadcasts by refreshing the werd service and rescheduling the khatma, then, for an
 * intent that has an action and arrives during minute 00:00, posts a midnight NotifyEvent on the
 * default EventBus. super.onReceive must run first, because it performs the injection that fills
 * khatmaManager.
 */
package islamic.apps923.quaran_ayat.receivers;

import org.greenrobot.eventbus.EventBus;

import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.WerdiServiceController;

import android.content.Context;
import android.content.Intent;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.Calendar;

public class BootAndTimeChangeReceiver extends InjectingBroadcastReceiver {
    /**
     * Filled through BootAndTimeChangeReceiverInjector during injection, and null before the first
     * broadcast.
     */
    KhatmaManager khatmaManager;

    private void postMidnightEvent(Context context) {
        EventBus.getDefault().post(new NotifyEvent("ALARM_WERD_MIDNIGHT_RECEIVED_EVENT"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        QuranUtils.debugLog("BootAndTimeChangeReceiver", "onReceive");
        WerdiServiceController.refresh(context);
        khatmaManager.reschedule(context);
        if (intent.getAction() != null) {
            int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int minutes = Calendar.getInstance().get(Calendar.MINUTE);
            // Only a broadcast arriving exactly at 00:00 counts as midnight
            if (hours == 0 && minutes == 0) {
                QuranUtils.debugLog("BootAndTimeChangeReceiver", "onReceive midnight");
                postMidnightEvent(context);
            }
        }
    }
}
