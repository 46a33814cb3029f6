package islamic.apps923.quaran_ayat.firebase;

import app.quran.prefs.QuranUtils;
import app.quran.prefs.NotificationHelper;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.k_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.N_2;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Splash.Splash;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {


    int notificationId = 1;
    NotificationHelper notificationHelper;

    private int getNotificationColor() {
        return R.color.colorPrimary;
    }

    private void showNotification(N_2.b_2 notification) {
        // A 12-hour time with marker in the default locale, for example "03:07: PM".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm: a");

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notify_layout);
        contentView.setTextViewText(R.id.url, notification.a());
        contentView.setTextViewText(R.id.date, sdf.format(Calendar.getInstance().getTimeInMillis()));

        Intent intentAction = new Intent(this, Splash.class);
        // A unique action makes each Intent distinct. With request code 0 fixed, each notification
        // therefore gets a fresh PendingIntent rather than reusing an earlier one.
        intentAction.setAction(String.valueOf(System.currentTimeMillis()));
        intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntentNotifcation = PendingIntent.getActivity(this, 0,
                intentAction, QuranUtils.getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);

        k_2.e_2 notificationBuilder = new k_2.e_2(this, "islamic.apps923.quran_ayat.ANDROID").f(true).i(pendingIntentNotifcation);
        notificationBuilder.z(getNotificationColor());
        // The id is the clock value modulo 10000. Notifications posted at different times usually
        // get different ids, so they stack instead of replacing each other.
        notificationId = (int) System.currentTimeMillis() % 10000;

        notificationBuilder.m(contentView);

        notificationBuilder.l(contentView);
        Notification buildNotification = notificationBuilder.c();
        notificationHelper.getNotificationManager().notify(notificationId, buildNotification);
    }

    @Override
    public void p(N_2 remoteMessage) {
        // The helper is created here, before showNotification, which dereferences it.
        notificationHelper = new NotificationHelper(this);

        // Messages for which f() returns null are dropped and no notification is shown.
        if (remoteMessage.f() != null) {
            showNotification(remoteMessage.f());
        }
    }

    @Override
    public void r(String token) {
        super.r(token);
    }
}
