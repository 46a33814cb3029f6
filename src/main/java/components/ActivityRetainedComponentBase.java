/*
 * Abstract base of the component that outlives an activity's configuration changes; a subclass
 * supplies lifecycle().
 */
package components;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** The component kept across an activity's configuration changes. */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent,
        GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public abstract ActivityRetainedLifecycle lifecycle();

    /**
     * Hilt's retained-component manager reads the lifecycle under this name. It forwards to
     * lifecycle(), the one method a subclass implements.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle();
    }
}
