package islamic.apps923.quaran_ayat.ui.Splash.ViewModels;

import android.app.Application;

import base.BaseViewModel;

/**
 * Splash's view model. AppComponent gives it the shared KhatmaManager.
 */
public class SplashVM extends BaseViewModel {
    public SplashVM(Application application) {
        super(application);
    }

    /**
     * Brings today's werd record up to date before the main screen reads it.
     */
    public void onSplashFinished() {
        khatmaManager.refreshWerd(getApp());
    }
}
