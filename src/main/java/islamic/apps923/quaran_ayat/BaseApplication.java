package islamic.apps923.quaran_ayat;

import G3.d_2;
import G3.f_2;

import I3.c_2;
import I3.e_2;

import android.app.Application;

import components.ApplicationInjector;

/** Base application that builds the dependency component and injects the app once. */
abstract class BaseApplication extends Application implements c_2 {

    /**
     * The flag makes injection run at most once, even if this is called again.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) f()).injectApp((App) e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so the app is injected before the base startup continues.
        inject();
        super.onCreate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object f() {
        return componentManager().f();
    }

    public final d_2 componentManager() {
        return componentManager;
    }

    /**
     * The factory builds the component around this application.
     */
    private final d_2 componentManager = new d_2(new f_2() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .appModule(new H3.a_2(BaseApplication.this))
                    .build();
        }
    });

    private boolean injected = false;
}
