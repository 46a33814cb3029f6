package app.viewmodel.registry;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class ObbetroFrgVMResolver implements ClassKey
{
    /**
     * The name comes from ObbetroFrgVMName, so the two classes must stay in step.
     */
    public static String resolveClass()
    {
        return (String) Preconditions.checkNotNullFromProvides(ObbetroFrgVMName.className());
    }
}
