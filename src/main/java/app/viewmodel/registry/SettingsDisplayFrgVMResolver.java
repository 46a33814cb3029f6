/*
 * Returns SettingsDisplayFrgVMName's class name after Dagger's null check, which throws if it is
 * null.
 */
package app.viewmodel.registry;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class SettingsDisplayFrgVMResolver implements ClassKey
{
    public static String resolveClass()
    {
        return (String) Preconditions.checkNotNullFromProvides(SettingsDisplayFrgVMName.className());
    }
}
