package app.viewmodel.main;

public abstract class MainActVMName
{
    /**
     * The fully qualified name; moving or renaming MainActVM must be mirrored here.
     */
    public static String className()
    {
        final String className = "islamic.apps923.quaran_ayat.viewmodels.vm_activities.MainActVM";
        return className;
    }
}
