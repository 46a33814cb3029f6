package app.viewmodel.registry;

import inject.ClassKey;
import inject.ReflectionUtils;

public abstract class ChartFrgVMResolver implements ClassKey
{
    /**
     * The name comes from ChartFrgVMName, so the two classes must stay in step.
     */
    public static String resolveClass()
    {
        return (String) ReflectionUtils.loadClass(ChartFrgVMName.className());
    }
}
