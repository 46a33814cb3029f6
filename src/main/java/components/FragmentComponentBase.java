/*
 * Abstract base of a fragment's component. A subclass supplies the view-model factory factory and
 * the injectBaseFragment that BaseFragment.injectFragment calls.
 */
package components;

import app.bubble.callback.BubbleItemListener;

import base.BaseFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/** One fragment's component: injects the fragment and hands out its view-model factory. */
public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, BubbleItemListener {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactoryFactory();

    public abstract void injectBaseFragment(BaseFragment fragment);

    /**
     * Hilt's fragment view-model factory asks for this name. It forwards to
     * getViewModelFactoryFactory, so only that method needs implementing.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactoryFactory();
    }
}
