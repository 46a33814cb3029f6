/*
 * Lets EventBus find subscriber methods by lookup instead of scanning classes. A static block
 * fills one map from each class to its method list when the class loads, and getSubscriberInfo
 * reads that map. Each method name and event type listed here must match the class's @Subscribe
 * method exactly, so renaming such a method means changing its entry here.
 */
package components;

import app.quran.reader.PlayerBaseFragment;
import app.quran.reader.PlayerEventFragment;
import app.quran.reader.QuranPageFragment;
import app.quran.reader.QuranScrollFragment;
import app.quran.reader.ThemedListFragment;
import app.ui.fragment.ObbetroFragment;

import com.audio_player.models.PlayerEvent;

import download.DownloadEvent;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.services.WerdiService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivityBase;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

/** The EventBus subscriber index: each class with @Subscribe methods, and those methods. */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. A class missing from the map gets null, and EventBus
     * then finds its methods by reflection.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // ThreadMode.MAIN delivers each event on Android's main thread, even when it was posted
        // from another thread.
        putIndex(new SimpleSubscriberInfo(ObbetroFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateDownload", DownloadEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PlayerEventFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updatePlayer", PlayerEvent.class, ThreadMode.MAIN),
        }));

        // Two entries, because PlayerBaseFragment handles both NotifyEvent and PlayerEvent.
        putIndex(new SimpleSubscriberInfo(PlayerBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", NotifyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updatePlayer", PlayerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QuranPageFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", NotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ThemedListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", NotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(QuranScrollFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", NotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivityBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", NotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WerdiService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyEvent", NotifyEvent.class, ThreadMode.MAIN),
        }));
    }

    private static void putIndex(SubscriberInfo info) {
        // A second entry for the same class replaces the first.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
