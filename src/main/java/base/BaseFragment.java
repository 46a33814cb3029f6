package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.FragmentComponentBase;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the screens shown in MainActivity's container. It injects itself on attach, builds its
 * view models through AppComponent, and gives subclasses hooks for fonts and for coming back from
 * the back stack.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((FragmentComponentBase) generatedComponent()).injectBaseFragment(UnsafeCasts.<BaseFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectFragment();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public AppCompatActivity getHostActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Runs after onViewCreated, so subclasses find their views set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated();
    }

    public void onActivityCreated() {
        applyFonts();
    }

    /**
     * Sets the fonts of the subclass's views. Nothing here.
     */
    public void applyFonts() {
    }

    /**
     * Called on the fragment that the container shows again after a back press popped the one
     * above it. It stayed resumed while hidden, so it is paused and resumed again: its onResume
     * sets its title and header back, as when it was opened.
     */
    public void onBackStackResumed() {
        onPause();
        onResume();
    }
}
