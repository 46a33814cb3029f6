/*
 * Base receiver that injects dependencies through the Hilt component on the first onReceive, using
 * a volatile flag and double-checked locking on a private lock object. The instance must be a
 * BootAndTimeChangeReceiver, because inject casts it to that type.
 */
package islamic.apps923.quaran_ayat.receivers;

import injection.ReceiverInjector;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected;
    private final Object injectLock;

    protected InjectingBroadcastReceiver() {
        injected = false;
        injectLock = new Object();
    }

    // Injects dependencies once, on the first broadcast received
    protected void inject(Context context) {
        if (injected) {
            return;
        }

        synchronized (injectLock) {
            if (!injected) {
                ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootReceiverOverride(
                        (BootAndTimeChangeReceiver) UnsafeCasts.unsafeCast(this));
                // Set only after injection returns, so a failed injection is tried again on the
                // next broadcast.
                injected = true;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
