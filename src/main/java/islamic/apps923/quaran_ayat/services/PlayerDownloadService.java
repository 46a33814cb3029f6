/*
 * Downloads every ayah file of one sura for one reader by sending one download intent per ayah.
 * The chosen reader and sura live in static fields that all instances and the Companion share.
 * startDownload sets them, reset clears them, and isReady reports whether both are set.
 * createNotification derives progress from the file number in each URL and posts throttled
 * progress or a completion notification itself, which is why the base update hooks are empty.
 * cancelDownload sends the clear_sura action, which handleIntent routes to cancelSuraDownloads.
 * That method deletes the sura folder and sends a cancel intent for each ayah URL. Refresh events
 * go out on EventBus whenever the state changes.
 */
package islamic.apps923.quaran_ayat.services;

import org.greenrobot.eventbus.EventBus;

import app.network.LocaleContexts;

import app.quran.prefs.NotificationHelper;
import app.quran.prefs.QuranUtils;

import download.DownloadModel;
import download.DownloadService;
import download.FileUtils;

import sources.TranslationSource;

import app.quran.model.SuraInfo;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import java.io.File;
import java.util.Date;

public final class PlayerDownloadService extends DownloadService {
   private NotificationHelper notificationHelper;
   /**
    * Static, so throttling is shared across instances. It starts at 0, so the first progress
    * update always passes the 1400 ms check.
    */
   private static long lastNotifyTime;
   private final PlayerDownloadService.LocalBinder binder = new PlayerDownloadService.LocalBinder();
   public static final PlayerDownloadService.Companion Companion = new PlayerDownloadService.Companion();
   /**
    * These fields are null when no sura session is active, and reset sets both back to null.
    */
   private static TranslationSource reader;
   private static SuraInfo suraInfo;

   public static final boolean isReady() {
      return Companion.isReady();
   }

   public static final void startDownload(MainActivity mainActivity, String destFolderPath, TranslationSource reader, SuraInfo suraInfo) {
      Companion.startDownload(mainActivity, destFolderPath, reader, suraInfo);
   }

   public final void cancelSuraDownloads(Context context) {
      if (reader != null && suraInfo != null) {
         // This is the same folder startDownload creates, so deleting it removes the files already
         // fetched for this sura.
         String destFolderPath = QuranUtils.getAudioDirectoryPath(context) + reader.getId() + "/" + suraInfo.getSuraNumber();
         FileUtils.deleteDirectory(new File(destFolderPath).getAbsolutePath());
         int ayahCount = suraInfo.getAyahCount();
         // Each URL is rebuilt the same way enqueueAyat builds it, so every cancel intent's
         // src_url matches a queued download.
         for (int i = 1; i <= ayahCount; i++) {
            if (context != null) {
               // Ayah numbers are zero-padded to three digits in the file names
               String paddedNumber = "" + i;
               // Example: 7 becomes "007" and 42 becomes "042". A three-digit number like 123
               // matches no case and stays "123".
               switch (String.valueOf(i).trim().length()) {
                  case 1:
                     paddedNumber = "00" + i;
                     break;
                  case 2:
                     paddedNumber = "0" + i;
               }

               SuraInfo currentSura = suraInfo;
               if (currentSura != null) {
                  String suraPrefix = QuranUtils.padThreeDigits(currentSura);
                  String url = reader.getBaseUrl() + suraPrefix + paddedNumber + context.getString(R.string.image_ext);
                  Intent intent = new Intent(context, PlayerDownloadService.class);
                  intent.setAction(context.getResources().getString(R.string.action_cancel_download));
                  intent.putExtra("src_url", url);
                  context.startService(intent);
               }
            }
         }

         // Runs after all cancel intents are sent, so isReady turns false and listeners get one
         // refresh event.
         Companion.reset();
      }
   }

   @Override
   public void showError(String notificationMessage) {
      // An error ends the whole sura session instead of showing a message to the user.
      Companion.reset();
   }

   @Override
   protected NotificationCompat.Builder createProgressBuilder(String notificationMessage) {
      NotificationCompat.Builder progressBuilder = new NotificationCompat.Builder(this, "islamic.apps923.quran_ayat.ANDROID");
      progressBuilder.setContentTitle(LocaleContexts.getLocalizedString(this, R.string.downloading) + " " + notificationMessage).setTicker(LocaleContexts.getLocalizedString(this, R.string.downloading) + " " + notificationMessage).setSmallIcon(android.R.drawable.stat_sys_download).setOngoing(true);
      return progressBuilder;
   }

   @Override
   public int getNotificationId() {
      // Differs from ObbetroDownloadService's 179, so untagged notifications from the two services
      // do not replace each other.
      return 181;
   }

   @Override
   protected Notification createNotification(String url, String notificationMessage) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "islamic.apps923.quran_ayat.ANDROID");
      long currentTime = new Date().getTime();
      if (suraInfo != null) {
         // fileNumber is a float, so the division keeps its fraction. File 3 of a 7-ayah sura
         // gives 3/7*100 = 42.86, which is truncated to 42.
         float fileNumber = QuranUtils.getFileNumber(this, url);
         int progress = (int) (fileNumber / suraInfo.getAyahCount() * 100);
         // Progress updates are throttled to one every 1.4 seconds
         if (currentTime - lastNotifyTime >= 1400L && progress < 100) {
            lastNotifyTime = currentTime;
            builder.setContentTitle(LocaleContexts.getLocalizedString(this, R.string.downloading) + " " + notificationMessage).setTicker(LocaleContexts.getLocalizedString(this, R.string.downloading) + " " + notificationMessage).setSmallIcon(android.R.drawable.stat_sys_download);
            // The maximum is 100, so progress is shown directly as a percentage.
            builder.setProgress(100, progress, false).setOngoing(true);
            NotificationHelper helper = this.notificationHelper;
            if (helper != null) {
               NotificationManager manager = helper.getNotificationManager();
               if (manager != null) {
                  // The notification is posted here, untagged, because updateNotification is
                  // empty. Each update replaces the last one.
                  manager.notify(this.getNotificationId(), builder.build());
               }
            }

            EventBus.getDefault().post(new NotifyEvent("PLAYER_SERVICE_REFRESH_EVENT"));
         } else if (progress == 100) {
            builder.setContentTitle(LocaleContexts.getLocalizedString(this, R.string.download_done) + " " + notificationMessage).setTicker(LocaleContexts.getLocalizedString(this, R.string.download_done) + " " + notificationMessage).setSmallIcon(android.R.drawable.stat_sys_download_done).setOngoing(true);
            NotificationHelper helper = this.notificationHelper;
            if (helper != null) {
               NotificationManager manager = helper.getNotificationManager();
               if (manager != null) {
                  manager.notify(url, this.getNotificationId(), builder.build());
               }
            }

            // Clears the session after the last ayah, so later calls find suraInfo null and skip
            // all posting.
            Companion.reset();
         }
      }

      // When suraInfo is null, or a below-100 update is throttled, this returns a builder with no
      // title or icon set.
      return builder.build();
   }

   @Override
   protected void updateNotification(Notification notification) {
   }

   @Override
   protected void showCompletedNotification(String url, Notification notification) {
   }

   @Override
   public IBinder onBind(Intent intent) {
      return this.binder;
   }

   @Override
   public void sendAddedResponse(DownloadModel downloadModel) {
      super.sendAddedResponse(downloadModel);
      // Fires after the base handling of each added download, so the UI can refresh once per
      // queued file.
      EventBus.getDefault().post(new NotifyEvent("PLAYER_SERVICE_REFRESH_EVENT"));
   }

   @Override
   protected void handleIntent(Intent intent) {
      // Created on every intent, before the action check, so createNotification can post for any
      // download.
      this.notificationHelper = new NotificationHelper(this);
      if (intent != null) {
         String action = intent.getAction();
         // Only the action sent by cancelDownload leads to cancelSuraDownloads; other actions do
         // nothing here.
         if (action != null && action.equals(this.getResources().getString(R.string.action_clear_sura))) {
            this.cancelSuraDownloads(this);
         }
      }
   }

   public static final class Companion {
      public final TranslationSource getReader() {
         return PlayerDownloadService.reader;
      }

      public final void setReader(TranslationSource reader) {
         PlayerDownloadService.reader = reader;
      }

      public final SuraInfo getSuraInfo() {
         return PlayerDownloadService.suraInfo;
      }

      public final void setSuraInfo(SuraInfo suraInfo) {
         PlayerDownloadService.suraInfo = suraInfo;
      }

      public final void startDownload(MainActivity mainActivity, String destFolderPath, TranslationSource reader, SuraInfo suraInfo) {
         // The statics are set before any intent is sent, so createNotification can compute
         // progress for the first file.
         this.setReader(reader);
         this.setSuraInfo(suraInfo);
         String suraFolderPath = QuranUtils.getAudioDirectoryPath(mainActivity) + reader.getId() + "/" + suraInfo.getSuraNumber();
         new File(suraFolderPath).mkdirs();
         int ayahCount = suraInfo.getAyahCount();
         // Sends one intent per ayah, numbered 1 to ayahCount. An ayah count of 0 sends none.
         for (int i = 1; i <= ayahCount; i++) {
            this.enqueueAyat(mainActivity, destFolderPath, reader, suraInfo, i);
         }
      }

      private final void enqueueAyat(Context context, String destFolderPath, TranslationSource reader, SuraInfo suraInfo, int ayahNumber) {
         Intent intent = new Intent(context, PlayerDownloadService.class);
         intent.setAction(context.getResources().getString(R.string.action_download));
         // Ayah numbers are zero-padded to three digits in the download URL
         String paddedNumber = "" + ayahNumber;
         switch (String.valueOf(ayahNumber).trim().length()) {
            case 1:
               paddedNumber = "00" + ayahNumber;
               break;
            case 2:
               paddedNumber = "0" + ayahNumber;
         }

         String suraPrefix = QuranUtils.padThreeDigits(suraInfo);
         // The URL is base URL + sura prefix from padThreeDigits + padded ayah number + extension.
         // For ayah 5 this gives base + prefix + "005" + ext.
         intent.putExtra("src_url", reader.getBaseUrl() + suraPrefix + paddedNumber + context.getString(R.string.image_ext));
         Long readerId = reader.getId();
         int suraNumber = suraInfo.getSuraNumber();
         String extension = context.getString(R.string.image_ext);
         // Unlike the URL, the local path uses unpadded numbers: reader 4, sura 2, ayah 5 gives
         // "4/2/5" + ext. No separator is inserted before this part is appended to destFolderPath.
         String relativePath = readerId + "/" + suraNumber + "/" + ayahNumber + extension;
         intent.putExtra("src_file_path", destFolderPath + relativePath);
         intent.putExtra("src_notification_message", QuranUtils.getTranslationName(context, reader) + " - " + QuranUtils.getSurahName(context, suraInfo));
         context.startService(intent);
      }

      public final boolean isReady() {
         // Both statics must be set. reset clearing either one makes this false.
         return this.getReader() != null && this.getSuraInfo() != null;
      }

      public final void cancelDownload(Context context) {
         Intent intent = new Intent(context, PlayerDownloadService.class);
         // No URL extra is sent. handleIntent recognises this action and cancels the whole current
         // sura.
         intent.setAction(context.getResources().getString(R.string.action_clear_sura));
         context.startService(intent);
      }

      public final void reset() {
         this.setReader(null);
         this.setSuraInfo(null);
         // Posted on every reset, including the one from showError and the one after completion.
         EventBus.getDefault().post(new NotifyEvent("PLAYER_SERVICE_REFRESH_EVENT"));
      }

      private Companion() {
      }
   }

   public final class LocalBinder extends Binder {
      /**
       * LocalBinder has no accessor, so bound clients get no reference to the service through it.
       */
      public LocalBinder() {
      }
   }
}
