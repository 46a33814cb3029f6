package app.viewmodel.main;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class MainActVMResolver implements ClassKey
{
    /**
     * The name comes from MainActVMName, so the two classes must stay in step.
     */
    public static String resolveClass()
    {
        return (String) Preconditions.checkNotNullFromProvides(MainActVMName.className());
    }
}
