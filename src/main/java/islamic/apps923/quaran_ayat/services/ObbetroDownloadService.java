/*
 * Callers start the service through enqueueDownload or cancelDownload, which send intents with a
 * resource-defined action and string extras. handleIntent only creates the NotificationHelper.
 * Both notification hooks post nothing until that helper exists. Progress notifications share one
 * untagged ID, while each completed download is posted under its URL as a tag, so finished
 * downloads stay visible next to the progress entry. Bound clients reach the running instance
 * through ObbetroBinder.
 */
package islamic.apps923.quaran_ayat.services;

import app.network.LocaleContexts;

import app.quran.prefs.NotificationHelper;

import download.DownloadService;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import islamic.apps923.quaran_ayat.R;

/**
 * Downloads obbetro files. Progress and completion are posted through the update and completed
 * hooks, and errors are shown as a toast.
 */
public final class ObbetroDownloadService extends DownloadService {
   /**
    * Stays null until the first intent reaches handleIntent, and updateNotification and
    * showCompletedNotification skip posting while it is null.
    */
   private NotificationHelper notificationHelper;
   private final ObbetroDownloadService.ObbetroBinder binder = new ObbetroDownloadService.ObbetroBinder();
   public static final ObbetroDownloadService.Companion Companion = new ObbetroDownloadService.Companion();

   /**
    * Uses the application context.
    */
   private static final void showToast(ObbetroDownloadService service, String message) {
      Toast.makeText(service.getApplicationContext(), message, Toast.LENGTH_LONG).show();
   }

   public static final void enqueueDownload(Context context, String url, String filePath, String notification) {
      Companion.enqueueDownload(context, url, filePath, notification);
   }

   public static final void cancelDownload(Context context, String url) {
      Companion.cancelDownload(context, url);
   }

   public final void showMessage(String message) {
      // The toast is posted to a Handler on the main looper, so showError can be called from any
      // thread.
      new Handler(getMainLooper()).post(() -> showToast(this, message));
   }

   @Override
   public void showError(String message) {
      this.showMessage(message);
   }

   @Override
   public NotificationCompat.Builder createProgressBuilder(String notificationMessage) {
      NotificationCompat.Builder progressBuilder = new NotificationCompat.Builder(this, "islamic.apps923.quran_ayat.ANDROID");
      progressBuilder.setContentTitle(LocaleContexts.getLocalizedString(this, R.string.downloading) + " " + notificationMessage).setTicker(LocaleContexts.getLocalizedString(this, R.string.downloading) + " " + notificationMessage).setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true);
      return progressBuilder;
   }

   @Override
   public int getNotificationId() {
      // A fixed ID means each untagged progress notification replaces the previous one.
      return 179;
   }

   @Override
   protected Notification createNotification(String url, String notificationMessage) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "islamic.apps923.quran_ayat.ANDROID");
      builder.setContentTitle(LocaleContexts.getLocalizedString(this, R.string.download_done) + " " + notificationMessage).setTicker(LocaleContexts.getLocalizedString(this, R.string.download_done) + " " + notificationMessage).setSmallIcon(android.R.drawable.stat_sys_download_done).setOngoing(true);
      return builder.build();
   }

   @Override
   protected void updateNotification(Notification notification) {
      NotificationHelper helper = this.notificationHelper;
      if (helper != null) {
         NotificationManager manager = helper.getNotificationManager();
         if (manager != null) {
            manager.notify(this.getNotificationId(), notification);
         }
      }
   }

   @Override
   protected void showCompletedNotification(String url, Notification notification) {
      NotificationHelper helper = this.notificationHelper;
      if (helper != null) {
         NotificationManager manager = helper.getNotificationManager();
         if (manager != null) {
            // The URL tag makes (url, id) the key, so completed notifications for different URLs
            // coexist and do not replace the untagged progress notification with the same ID.
            manager.notify(url, this.getNotificationId(), notification);
         }
      }
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Every bind returns the same binder, and its getService hands the instance straight to
      // clients in the same process.
      return this.binder;
   }

   @Override
   protected void handleIntent(Intent intent) {
      // Recreated on each incoming intent, before any notification hook can use it.
      this.notificationHelper = new NotificationHelper(this);
   }

   public final class ObbetroBinder extends Binder {
      public final ObbetroDownloadService getService() {
         return ObbetroDownloadService.this;
      }
   }

   public static final class Companion {
      /**
       * Carries only the URL, with no file path or message: the cancel action.
       */
      public final void cancelDownload(Context context, String url) {
         Intent intent = new Intent(context, ObbetroDownloadService.class);
         // The action is read from string resources, so sender and receiver must resolve the same
         // resource.
         intent.setAction(context.getResources().getString(R.string.action_cancel_download));
         intent.putExtra("src_url", url);
         context.startService(intent);
      }

      public final void enqueueDownload(Context context, String url, String filePath, String notification) {
         Intent intent = new Intent(context, ObbetroDownloadService.class);
         intent.setAction(context.getResources().getString(R.string.action_download));
         // These extra keys are the same ones PlayerDownloadService uses, and cancelDownload sends
         // only src_url.
         intent.putExtra("src_url", url);
         intent.putExtra("src_file_path", filePath);
         intent.putExtra("src_notification_message", notification);
         context.startService(intent);
      }

      /**
       * The private constructor leaves the static Companion field as the only instance.
       */
      private Companion() {
      }
   }
}
