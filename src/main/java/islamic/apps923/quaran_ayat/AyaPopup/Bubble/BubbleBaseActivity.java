package islamic.apps923.quaran_ayat.AyaPopup.Bubble;

import managers.ActivityComponent;
import managers.ComponentManager;
import viewmodel.ViewModelFactoryHelper;
import internal.GeneratedComponentManager;
import internal.HiltApplication;
import internal.HiltHelper;
import app.bubble.callback.BubbleActivityListener;

import contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that creates its component lazily and injects itself once the context becomes
 * available.
 */
public abstract class BubbleBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    private volatile ActivityComponent component;
    private ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injectionDone = false;

    BubbleBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The listener is registered in the constructor, so injection happens when the context
        // first becomes available, ahead of subclass onCreate code.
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
     * Runs only under a HiltApplication. Otherwise componentManager stays null and onDestroy skips
     * clear().
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof HiltApplication) {
            componentManager = getComponent().getComponentManager();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(m());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Double-checked on a volatile field, so callers on any thread share a single component per
     * activity.
     */
    public final ActivityComponent getComponent() {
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
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected ActivityComponent createComponent() {
        return new ActivityComponent(this);
    }

    /**
     * The flag makes sure the listener receives this activity only once, even if the context
     * becomes available again.
     */
    protected void inject() {
        if (!injectionDone) {
            injectionDone = true;
            BubbleActivityListener bubbleActivityListener = (BubbleActivityListener) generatedComponent();
            bubbleActivityListener.onBubbleActivity((BubbleActivity) HiltHelper.unsafeCast(this));
        }
    }
}
