/*
 * Returns SettingsPopupFrgVM's fully qualified name as a literal that a rename won't update.
 */
package app.viewmodel.registry;

public abstract class SettingsPopupFrgVMName
{
    public static String className()
    {
        final String className = "islamic.apps923.quaran_ayat.viewmodels.vm_fragments.SettingsPopupFrgVM";
        return className;
    }
}
