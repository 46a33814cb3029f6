/*
 * Wraps a Context to register one notification channel and hand out the system
 * NotificationManager. The constructor creates the channel, so building a helper is enough before
 * posting to that channel id on Android 8.0 and later.
 */
package app.quran.prefs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

public class NotificationHelper extends ContextWrapper {
    private NotificationManager mManager;

    public NotificationHelper(Context base) {
        super(base);
        // Create notification channel for Android 8.0+
        createNotificationChannel();
    }

    /**
     * Creates notification channel for Android 8.0+ (API 26+)
     */
    public void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("islamic.apps923.quran_ayat.ANDROID", "ANDROID NEW CATEGORY", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // A null sound makes notifications on this channel silent; vibration is also turned
            // off above.
            channel.setSound(null, null);
            channel.setShowBadge(false);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getNotificationManager() {
        // The manager is fetched once and kept in mManager for later calls.
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }
}
