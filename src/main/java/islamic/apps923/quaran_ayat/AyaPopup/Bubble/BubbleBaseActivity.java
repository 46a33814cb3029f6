/*
 * Hilt base for BubbleActivity: it owns the activity component, injects the activity once its
 * context is available, and gives Hilt a view-model factory and a saved-state holder. The
 * component is built lazily by getComponent and shared by generatedComponent, inject and
 * initSavedStateHandleHolder. The constructor registers the injection listener, which fires inside
 * super.onCreate. Injection therefore completes before initSavedStateHandleHolder runs and before
 * any subclass code that follows super.onCreate.
 */
package islamic.apps923.quaran_ayat.AyaPopup.Bubble;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.bubble.callback.BubbleActivityListener;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BubbleBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Written under componentLock and declared volatile, so the double-checked read in
     * getComponent sees a fully built manager.
     */
    private volatile ActivityComponentManager component;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock = new Object();
    /**
     * Guards inject, so repeated context callbacks inject at most once.
     */
    private boolean injectionDone = false;

    /**
     * Package-private, so only classes in this package can extend it; the layout id goes to
     * AppCompatActivity, which sets it as the content view.
     */
    BubbleBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Runs only under an application that is a GeneratedComponentManager. Otherwise savedStateHandleHolder stays null and onDestroy skips
     * clear().
     */
    private void initSavedStateHandleHolder() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponent().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are created from the activity component,
        // while other view models fall back to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Overridable hook; getComponent calls it at most once per activity.
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injectionDone) {
            injectionDone = true;
            // The component must implement BubbleActivityListener and this instance must really be
            // a BubbleActivity, or the casts throw ClassCastException.
            BubbleActivityListener bubbleActivityListener = (BubbleActivityListener) generatedComponent();
            bubbleActivityListener.injectBubbleActivity((BubbleActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
