package components;

import islamic.apps923.quaran_ayat.App;

/** The application's injector: BaseApplication hands the App to it once, at start. */
public interface ApplicationInjector {
    void injectApp(App app);
}
