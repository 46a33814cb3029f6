package base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.quran.prefs.KhatmaManager;

/**
 * Base of the app's view models. AppComponent sets khatmaManager, the one shared KhatmaManager,
 * right after construction; events carries the NotifyEvents the screens observe.
 */
public class BaseViewModel extends AndroidViewModel {

    public KhatmaManager khatmaManager;
    public MutableLiveData events = new MutableLiveData();

    public BaseViewModel(Application application) {
        super(application);
    }

    public Application getApp() {
        return getApplication();
    }

    /**
     * Loads what the screen shows first. Nothing here.
     */
    public void init() {
    }

    public KhatmaManager getKhatmaManager() {
        return khatmaManager;
    }
}
