/*
 * Injects ScreenOnOffReceiver's fields through the receiver component on the first broadcast;
 * subclasses call super.onReceive before using injected fields.
 */
package islamic.apps923.quaran_ayat.AyaPopup;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import screen.ScreenStateListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

abstract class ScreenReceiverBase extends BroadcastReceiver {
    /**
     * volatile plus the lock gives a double-checked guard. It turns true only after injection
     * returns, so a failed injection is retried on the next broadcast.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((ScreenStateListener) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectScreenReceiverOverride(
                                    (ScreenOnOffReceiver) UnsafeCasts.unsafeCast(this)
                            );
                    injected = true;
                }
            }
        }
    }
}
