/*
 * Connects EventBus to Android's main thread, both for the thread check and for posting events
 * through the main looper.
 */
package eventbus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;

import android.os.Looper;

/**
 * Support implementation of Android main thread of the Android OS.
 */
public class AndroidMainThreadSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        // A thread without a looper gets null from myLooper and so reads as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
