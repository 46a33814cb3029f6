package app.viewmodel.splash;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class SplashVMResolver implements ClassKey
{
    /**
     * The name comes from SplashVMName, so the two classes must stay in step.
     */
    public static String resolveClass()
    {
        return (String) Preconditions.checkNotNullFromProvides(SplashVMName.className());
    }
}
