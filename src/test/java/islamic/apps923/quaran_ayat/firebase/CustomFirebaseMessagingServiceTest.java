/*
 * Feeds one push message into the service's onMessageReceived and inspects the single notification
 * that results. Its custom RemoteViews are inflated so the body text can be read, and its content
 * intent must be an activity PendingIntent aimed at Splash.
 */
package islamic.apps923.quaran_ayat.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class CustomFirebaseMessagingServiceTest {

    /** A push message, as the host hands it in, shows its text in the custom notification. */
    @Test
    public void pushMessageShowsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The bundle holds the raw data keys a message arrives with. RemoteMessage is built from
        // it directly, so no connection to Firebase is needed.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.body", "Read your werd today");
        CustomFirebaseMessagingService service =
                Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // contentView is a RemoteViews. Applying it into a throwaway FrameLayout produces real
        // views whose text can be read.
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Read your werd today", ((TextView) content.findViewById(R.id.url)).getText().toString());
        // isActivityIntent confirms the PendingIntent was made for an activity, and the saved
        // intent names the activity it launches.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
