/*
 * Injects AppWidgetMain's dependencies through Hilt's generated broadcast-receiver component on
 * the first broadcast each provider object receives. It then hands the broadcast to
 * AppWidgetProvider's normal dispatch.
 */
package islamic.apps923.quaran_ayat.Widgets;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import widgetsupport.WidgetMainComponent;

abstract class AppWidgetMainBase extends AppWidgetProvider {

    private final Object lock = new Object();
    /**
     * volatile lets the unlocked first check see the write made inside the lock, and the second
     * check stops two threads from injecting twice.
     */
    private volatile boolean injected = false;

    // Injects the widget's dependencies once, before the first broadcast is handled
    protected void ensureInjected(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    WidgetMainComponent component =
                            (WidgetMainComponent) BroadcastReceiverComponentManager.generatedComponent(context);

                    // Only an AppWidgetMain passes this cast; any other subclass would throw
                    // ClassCastException.
                    AppWidgetMain owner =
                            (AppWidgetMain) UnsafeCasts.unsafeCast(this);

                    component.injectMainWidget(owner);
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection comes before super so that onUpdate, dispatched from super, finds khatmaManager
        // set.
        ensureInjected(context);
        super.onReceive(context, intent);
    }
}
