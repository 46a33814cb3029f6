/*
 * generatedComponent() asks the ApplicationComponentManager for the component, and its supplier
 * builds AppComponent around an ApplicationContextModule wrapping this application. inject() casts
 * that component to ApplicationInjector and calls injectApp.
 */
package islamic.apps923.quaran_ayat;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Application;

import components.ApplicationInjector;

/** Base application that builds the dependency component and injects the app once. */
abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    protected void inject() {
        // The flag makes a second call a no-op. It is set before injecting, so a throw inside
        // injectApp still leaves it true.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before Application.onCreate, and App.onCreate calls this first, so the
        // component exists before App's own setup code.
        inject();
        super.onCreate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponent.builder()
                    .appModule(new ApplicationContextModule(BaseApplication.this))
                    .build();
        }
    });

    private boolean injected = false;
}
