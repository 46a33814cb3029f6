/*
 * Static setter that writes ScreenOnOffReceiver's package-visible khatmaManager field for the
 * injection component.
 */
package islamic.apps923.quaran_ayat.AyaPopup;

import app.quran.prefs.KhatmaManager;

public abstract class ScreenReceiverInjector {
    public static void injectKhatmaManager(ScreenOnOffReceiver receiver, KhatmaManager khatmaManager) {
        receiver.khatmaManager = khatmaManager;
    }
}
