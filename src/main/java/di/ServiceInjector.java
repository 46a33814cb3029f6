package di;

import islamic.apps923.quaran_ayat.services.WerdiService;

/** Injects WerdiService when it is created. */
public interface ServiceInjector {
    void injectService(WerdiService werdiService);
}
