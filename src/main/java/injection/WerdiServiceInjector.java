package injection;

import app.quran.prefs.KhatmaManager;

import islamic.apps923.quaran_ayat.services.WerdiService;

public abstract class WerdiServiceInjector {
    /**
     * Sets the service's KhatmaManager when the service is created, before onCreate runs.
     */
    public static void injectComponent(WerdiService service, KhatmaManager khatmaManager) {
        service.khatmaManager = khatmaManager;
    }
}
