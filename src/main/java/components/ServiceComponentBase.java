package components;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import di.ServiceInjector;

/** One service's component. */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent,
        ServiceInjector {
}
