/*
 * Stores the given KhatmaManager in the receiver's package-private field, so injection code
 * outside the receiver can fill it.
 */
package islamic.apps923.quaran_ayat.receivers;

import app.quran.prefs.KhatmaManager;

public abstract class BootAndTimeChangeReceiverInjector {
    public static void injectKhatmaManager(BootAndTimeChangeReceiver receiver, KhatmaManager khatmaManager) {
        receiver.khatmaManager = khatmaManager;
    }
}
