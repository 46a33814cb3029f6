package injection;

import islamic.apps923.quaran_ayat.receivers.BootAndTimeChangeReceiver;

/** Injects BootAndTimeChangeReceiver on its first broadcast. */
public interface ReceiverInjector {
    void injectBootReceiverOverride(BootAndTimeChangeReceiver bootReceiver);
}
