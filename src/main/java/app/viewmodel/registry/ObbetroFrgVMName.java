package app.viewmodel.registry;

public abstract class ObbetroFrgVMName
{
    /**
     * The fully qualified name; moving or renaming ObbetroFrgVM must be mirrored here.
     */
    public static String className()
    {
        final String className = "islamic.apps923.quaran_ayat.viewmodels.vm_fragments.ObbetroFrgVM";
        return className;
    }
}
