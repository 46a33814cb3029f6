package app.viewmodel.splash;

import android.app.Application;

import inject.ClassKey;
import islamic.apps923.quaran_ayat.ui.Splash.ViewModels.SplashVM;

public abstract class SplashVMFactory implements ClassKey
{
    /**
     * Builds a new SplashVM on every call; this method keeps no cached instance.
     */
    public static SplashVM createViewModel(Application application)
    {
        return new SplashVM(application);
    }

}
