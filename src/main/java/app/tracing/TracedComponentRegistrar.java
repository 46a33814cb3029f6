/*
 * Wraps each named Firebase component's factory so that every creation runs inside a trace section
 * labelled with the component name. Components with a null name pass through unchanged. The result
 * is a new list in the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        List components = componentRegistrar.getComponents();
        List arrayList = new ArrayList();
        for (Component component : (List<Component>) components) {
            final String name = component.getName();
            if (name != null) {
                // Run the original factory between push and pop of the component's name
                final Component original = component;
                // withFactory gives a new component, which replaces the one added to the list.
                component = component.withFactory(container -> {
                    try {
                        FirebaseTrace.pushTrace(name);
                        return original.getFactory().create(container);
                    } finally {
                        // The trace is popped even when the factory throws, which keeps each push
                        // matched by a pop.
                        FirebaseTrace.popTrace();
                    }
                });
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
