/*
 * Abstract base of an activity's component. A subclass supplies the view-model factory factory and
 * the injectBaseActivity that ActivityBase.inject calls.
 */
package components;

import app.bubble.callback.BubbleActivityListener;

import base.ActivityBase;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** One activity's component: injects the activity and builds its fragments' components. */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, BubbleActivityListener {

    public abstract DefaultViewModelFactories.InternalFactoryFactory getViewModelFactoryFactory();

    public abstract void injectBaseActivity(ActivityBase activity);

    /**
     * Hilt's default view-model factories ask for this name. It forwards to
     * getViewModelFactoryFactory, so only that method needs implementing.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return getViewModelFactoryFactory();
    }
}
