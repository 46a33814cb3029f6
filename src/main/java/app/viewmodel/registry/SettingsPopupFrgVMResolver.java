package app.viewmodel.registry;

import inject.ClassKey;
import inject.ReflectionUtils;

public abstract class SettingsPopupFrgVMResolver implements ClassKey
{
    /**
     * The name comes from SettingsPopupFrgVMName, so the two classes must stay in step.
     */
    public static String resolveClass()
    {
        return (String) ReflectionUtils.loadClass(SettingsPopupFrgVMName.className());
    }
}
