/*
 * Returns HelpFrgVMName's class name after Dagger's null check, which throws on null.
 */
package app.viewmodel.registry;

import inject.ClassKey;
import dagger.internal.Preconditions;

public abstract class HelpFrgVMResolver implements ClassKey
{
    public static String resolveClass()
    {
        return (String) Preconditions.checkNotNullFromProvides(HelpFrgVMName.className());
    }
}
