package binder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivityBase;

/**
 * Joins the main screen to its view model: the model's events reach the activity's
 * onNotifyEvent while the activity is started, as its EventBus events do.
 */
public abstract class ActivityBinder {

    public static void bind(final MainActivityBase activity, LiveData<NotifyEvent> events) {
        events.observe(activity, new Observer<NotifyEvent>() {
            @Override
            public void onChanged(NotifyEvent notifyEvent) {
                activity.onNotifyEvent(notifyEvent);
            }
        });
    }
}
