package islamic.apps923.quaran_ayat.AyaPopup;

import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.WerdiServiceController;
import app.notification.BubbleNotifier;
import app.network.LocaleContexts;

import com.pixplicity.easyprefs.library.Prefs;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

/**
 * On screen-on, shows the reading popup at most once per getPopupOverlayMinTime() milliseconds. It
 * shows only when isPopupEnabled() holds and today's progress is under 100%.
 */
public class ScreenOnOffReceiver extends ScreenReceiverBase {

    KhatmaManager khatmaManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs first, so khatmaManager is set before the progress check reads it.
        super.onReceive(context, intent);
        if (intent != null && intent.getAction() != null) {
            if ((intent.getAction().equals(Intent.ACTION_SCREEN_ON))) {
                Long minInterval = Long.valueOf(AppSettings.getPopupOverlayMinTime());
                // With no stored time the default is 0, so the first check always passes the
                // interval.
                if (Long.valueOf(new Date().getTime() - Prefs.getLong("POPUP_OVERLAY_LAST_TIME", 0L)).compareTo(minInterval) >= 0 && AppSettings.isPopupEnabled() && khatmaManager.getTodayProgressPercent(context) < 100.0F) {
                    // The time is stamped before showing, so a show that fails still waits out the
                    // full interval.
                    Prefs.putLong("POPUP_OVERLAY_LAST_TIME", new Date().getTime());
                    if (QuranUtils.shouldRequestPermission()) {
                        BubbleNotifier notifier = new BubbleNotifier(LocaleContexts.getAppLanguageContext(context));
                        notifier.showBubble();
                    } else WerdiServiceController.sendScreenStateAction();
                }
            }
        }
    }
}
