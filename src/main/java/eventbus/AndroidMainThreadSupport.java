package eventbus;

import A5.EventBus;
import A5.HandlerPoster;
import A5.MainThreadSupport;
import A5.Poster;

import android.os.Looper;

/**
 * Support implementation of Android main thread of the Android OS.
 */
public class AndroidMainThreadSupport implements MainThreadSupport {
    @Override
    public boolean isMainThread() {
        // myLooper is null on threads without a looper, so those count as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        // Posts always go to the main looper, whichever thread creates the poster.
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
