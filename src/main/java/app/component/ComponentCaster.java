package app.component;

import I3.b_2;

/**
 * Holders may be nested to any depth. Each one is unwrapped through f() until a type passes the
 * a_2 check.
 */
public abstract class ComponentCaster {
    // Unwraps component holders until a generated component is reached, then casts it.
    public static Object castComponent(Object componentHolder, Class<?> componentClass) {
        if (componentHolder instanceof I3.a_2) {
            return componentClass.cast(componentHolder);
        } else if(componentHolder instanceof b_2) {
            return castComponent(((b_2) componentHolder).f(), componentClass);
        } else {
            // Any other type fails here instead of returning null.
            throw new IllegalStateException(String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.getClass(), I3.a_2.class, b_2.class));
        }
    }
}
