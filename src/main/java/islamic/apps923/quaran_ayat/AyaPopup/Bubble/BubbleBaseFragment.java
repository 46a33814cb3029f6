/*
 * Hilt base for BubbleFragment: on attach it wraps the host context in a fragment-aware
 * ContextWrapper and injects the fragment once. getContext and onGetLayoutInflater both hand out
 * wrapped contexts, so views and lookups resolve through the fragment's component.
 */
package islamic.apps923.quaran_ayat.AyaPopup.Bubble;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.bubble.callback.BubbleItemListener;

import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class BubbleBaseFragment extends BaseFragment {

    /**
     * Created on first attach and kept for the fragment's life; onAttach(Activity) rejects reuse
     * with a different activity.
     */
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null, unless the fix flag is disabled; then the wrapper from
        // an earlier attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)
        );
    }

    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((BubbleItemListener) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectBubbleFragment((BubbleFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) calls onAttach(Activity) when the host is an activity, so
        // injection normally happens there and the calls below find the guard already set.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
