/*
 * Gives its subclass activities Hilt injection and a context wrapped in the app's language. The
 * component manager is built lazily on first use. Injection runs once, from the context-available
 * callback that fires during super.onCreate. onCreate then ties the saved-state holder to the
 * default view-model creation extras, and onDestroy clears it. The view-model factory is Hilt's,
 * built over the platform default.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.network.LocaleContexts;
import app.quran.prefs.AppSettings;

import components.ActivityComponentBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of Splash and MainActivity. It builds the activity's component from the application's one,
 * injects itself once the context is available, and makes ViewModelProvider(this) build view
 * models through AppComponent.
 */
public abstract class ActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile, so the double-checked locking in componentManager() hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps a second context-available callback, or a second call, from injecting again.
     */
    private boolean injected = false;

    public ActivityBase() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /** Screens show the app's language (AppLanguageState), whatever the device's is. */
    @Override
    protected void attachBaseContext(Context base) {
        // Must be wrapped here, before any resource is read, or the first strings would come from
        // the device locale.
        super.attachBaseContext(LocaleContexts.wrapContext(base, AppSettings.getAppLanguage()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that owns a generated component can supply the holder; otherwise the
        // holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder is given this activity's default creation extras before any
                // view model reads its SavedStateHandle.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it, so it is cleared only when it was set.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call made while injection runs does
            // not inject twice.
            injected = true;
            ((ActivityComponentBase) generatedComponent()).injectBaseActivity(UnsafeCasts.<ActivityBase>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built from this activity's component and wraps the platform default
        // passed here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
