package dalretor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements e3.j_2 {

    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        List components = componentRegistrar.getComponents();
        List arrayList = new ArrayList();
        for (e3.c_2 component : (List<e3.c_2>) components) {
            final String name = component.i();
            // Components with a null name are added unchanged and in their original order.
            if (name != null) {
                // Run the original factory between push and pop of the component's name
                final e3.c_2 original = component;
                // original holds the unwrapped component, so the new factory calls the old one and
                // not itself.
                component = component.r(container -> {
                    try {
                        DownloadQueue.push(name);
                        return original.h().a(container);
                    } finally {
                        // finally pops even when the factory throws, which keeps pushes and pops
                        // balanced.
                        DownloadQueue.pop();
                    }
                });
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
