/*
 * Starts and stops the app's background services and sends them actions, always from the main
 * thread. Service starts go through ContextCompat.startForegroundService, posted to a main-looper
 * Handler. Other actions, including the stop request, are posted as NotifyEvent objects on the
 * default EventBus, tagged with WerdiService's tag. Whether WerdiService should run follows
 * AppSettings.isPopupEnabled.
 */
package app.quran.prefs;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.Date;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.services.WerdiService;

public final class WerdiServiceController {
    public static final WerdiServiceController instance = new WerdiServiceController();
    
    private WerdiServiceController() {
    }
    
    private static final void postNotifyEvent(String action) {
        EventBus.getDefault().post(new NotifyEvent(WerdiService.Companion.getTag(), action));
    }
    
    public static final void startAudioAction(Context context, String action) {
        Intent intent = new Intent(context, Audio_Service.class);
        intent.setAction(action);
        // Because the start is posted to the Handler, this call returns before the service has
        // been started.
        instance.startServiceOnMainThread(context, intent);
    }
    
    private static final void startForegroundService(Context context, Intent intent) {
        // From API 26 this is a foreground start, so the started service has to call
        // startForeground within the system's time limit.
        ContextCompat.startForegroundService(context, intent);
    }
    
    public static final void startOrStopWerdi(Context context) {
        if (AppSettings.isPopupEnabled()) {
            instance.startWerdiService(context);
            return;
        }
        // Stopping is only a request: the STOP_ME action is posted as an event rather than calling
        // stopService.
        instance.stopWerdiService();
    }
    
    /**
     * After a boot or clock change the service is started or stopped again to match the setting.
     */
    public static final void refresh(Context context) {
        startOrStopWerdi(context);
    }

    /**
     * The bubble counts as the popup shown, so the screen-on interval restarts from now.
     */
    public static final void onBubbleShown() {
        // Stored as milliseconds since the epoch.
        Prefs.putLong("POPUP_OVERLAY_LAST_TIME", new Date().getTime());
    }

    public static final void sendScreenStateAction() {
        instance.postEvent("SCREEN_ON_OFF_SERVICE_ACTION_SCREEN_STATE");
    }
    
    public static final void sendUpdateWerdAction() {
        if (AppSettings.isPopupEnabled()) {
            instance.postEvent("SCREEN_ON_OFF_SERVICE_ACTION_UPDATE_WERD");
        }
    }
    
    // Posts the event from the main thread
    public final void postEvent(String action) {
        new Handler(Looper.getMainLooper()).post(() -> postNotifyEvent(action));
    }
    
    // Starts the service from the main thread
    public final void startServiceOnMainThread(Context context, Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> startForegroundService(context, intent));
    }
    
    public final void startWerdiService(Context context) {
        startServiceOnMainThread(context, new Intent(context, WerdiService.class));
    }
    
    public final void stopWerdiService() {
        postEvent("SCREEN_ON_OFF_SERVICE_ACTION_STOP_ME");
    }
}
