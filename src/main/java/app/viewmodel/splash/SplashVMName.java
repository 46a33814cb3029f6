package app.viewmodel.splash;

public abstract class SplashVMName
{
    /**
     * The fully qualified name; moving or renaming SplashVM must be mirrored here.
     */
    public static String className()
    {
        final String className = "islamic.apps923.quaran_ayat.ui.Splash.ViewModels.SplashVM";
        return className;
    }
}
