/*
 * Holds one process-wide EventBus logger and main-thread support pair, created when the class
 * loads and reached through getInstance.
 */
package eventbus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class Components {
    public final Logger logger;
    public final MainThreadSupport mainThreadSupport;

    /**
     * Null when no main looper exists or the reflective creation fails; isAvailable then reports
     * false.
     */
    private final static Components instance = ComponentsFactory.isMainLooperAvailable() ? ComponentsFactory.createInstance(): null;

    public Components(Logger logger, MainThreadSupport mainThreadSupport) {
        this.logger = logger;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    public static Components getInstance() {
        return instance;
    }
}
