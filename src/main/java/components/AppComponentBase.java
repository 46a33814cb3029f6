/*
 * Abstract base that joins the app-wide injector and entry-point interfaces into one component
 * type. A subclass implements getBooleans, activityRetainedComponentBuilder and serviceBuilder.
 * The three overrides below only forward to those methods.
 */
package components;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import injection.ReceiverInjector;
import screen.ScreenStateListener;
import widgetsupport.WidgetMainComponent;
import widgetsupport.WidgetSmallComponent;

/**
 * The application component as Hilt's managers and the app's own bases see it. Hilt's managers ask
 * for the builders and the flag set under their own names; those forward to AppComponent's names.
 */
public abstract class AppComponentBase implements SingletonComponent, GeneratedComponent,
        ApplicationInjector, ReceiverInjector, WidgetMainComponent, WidgetSmallComponent,
        ScreenStateListener, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * The flag set that Hilt reads through getDisableFragmentGetContextFix to decide whether its
     * fragment getContext fix is turned off.
     */
    public abstract Set<Boolean> getBooleans();

    public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceBuilder();

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return getBooleans();
    }

    /**
     * An activity's retained component is built from this builder when the activity's component
     * manager first needs it.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return activityRetainedComponentBuilder();
    }

    /**
     * Services get their components from this builder.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return serviceBuilder();
    }
}
