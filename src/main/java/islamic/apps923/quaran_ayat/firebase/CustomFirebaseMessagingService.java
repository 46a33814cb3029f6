/*
 * Turns incoming push messages that carry a notification payload into a custom-layout
 * notification. onMessageReceived creates the NotificationHelper and then calls showNotification.
 * That method fills a RemoteViews with the message body and current time, attaches an intent that
 * opens Splash in a fresh task, and posts the notification under a time-derived id.
 */
package islamic.apps923.quaran_ayat.firebase;

import app.quran.prefs.QuranUtils;
import app.quran.prefs.NotificationHelper;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Splash.Splash;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Overwritten with a new value before each notification is posted.
     */
    int notificationId = 1;
    NotificationHelper notificationHelper;

    private int getNotificationColor() {
        return R.color.colorPrimary;
    }

    private void showNotification(RemoteMessage.Notification notification) {
        // The pattern gives a 12-hour time with an am/pm marker in the default locale, for example
        // 03:07: PM.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm: a");

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notify_layout);
        contentView.setTextViewText(R.id.url, notification.getBody());
        contentView.setTextViewText(R.id.date, sdf.format(Calendar.getInstance().getTimeInMillis()));

        Intent intentAction = new Intent(this, Splash.class);
        // A new action per message makes each intent unequal to earlier ones, so with request code
        // 0 and FLAG_UPDATE_CURRENT each message still gets its own PendingIntent.
        intentAction.setAction(String.valueOf(System.currentTimeMillis()));
        intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intentAction, QuranUtils.getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "islamic.apps923.quran_ayat.ANDROID").setAutoCancel(true).setContentIntent(contentIntent);
        notificationBuilder.setSmallIcon(R.drawable.ic_bubble_icon);
        notificationBuilder.setColor(ContextCompat.getColor(this, getNotificationColor()));
        // The remainder keeps ids in 0 to 9999; a time of 1234567 ms gives 4567.
        notificationId = (int) (System.currentTimeMillis() % 10000);

        notificationBuilder.setCustomContentView(contentView);

        // The same RemoteViews serves as both the collapsed and the expanded layout.
        notificationBuilder.setCustomBigContentView(contentView);
        Notification buildNotification = notificationBuilder.build();
        notificationHelper.getNotificationManager().notify(notificationId, buildNotification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Created on every message, before showNotification needs it.
        notificationHelper = new NotificationHelper(this);

        // Messages for which getNotification() returns null are dropped and no notification is shown.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
