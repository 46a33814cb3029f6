package app.component;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Holders may be nested to any depth. Each one is unwrapped through generatedComponent() until a type
 * passes the GeneratedComponent check.
 */
public abstract class ComponentCaster {
    // Unwraps component holders until a generated component is reached, then casts it.
    public static Object castComponent(Object componentHolder, Class<?> componentClass) {
        if (componentHolder instanceof GeneratedComponent) {
            return componentClass.cast(componentHolder);
        } else if(componentHolder instanceof GeneratedComponentManager) {
            return castComponent(((GeneratedComponentManager<?>) componentHolder).generatedComponent(), componentClass);
        } else {
            // Any other type fails here instead of returning null.
            throw new IllegalStateException(String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
    }
}
