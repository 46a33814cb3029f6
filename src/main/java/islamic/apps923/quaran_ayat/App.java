/*
 * Starts the application once the base class has injected it. It sets up networking, installs a
 * default EventBus built with the generated subscriber index and configures the preference store.
 * It then applies the saved language and the saved day or night theme.
 */
package islamic.apps923.quaran_ayat;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.res.Configuration;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import app.network.LocaleContexts;
import app.network.NetworkSetup;
import app.quran.prefs.AppSettings;

import com.pixplicity.easyprefs.library.Prefs;

import components.EventBusIndex;

public class App extends BaseApplication {


    public App() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String lang = AppSettings.getAppLanguage();
        LocaleContexts.wrapContext(this, lang);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkSetup.init();
        // installDefaultEventBus sets the bus returned by EventBus.getDefault() and throws if a
        // default bus already exists. It must therefore run once, before any code calls
        // getDefault().
        EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();

        initPrefs();

        // Applied after the event bus and prefs are set up. onConfigurationChanged applies it
        // again, so the saved language is restored after every configuration change.
        LocaleContexts.wrapContext(this,AppSettings.getAppLanguage());
        applyNightMode();
    }

    private void applyNightMode() {
        // A throwaway WebView is built before the night mode is set, and any exception from it is
        // ignored so startup goes on.
        try{new WebView(this);} catch (Exception e){}

        if(AppSettings.isNightMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES); // night theme
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // day theme
        }
    }


    private void initPrefs() {
        new Prefs.Builder().setContext(this).setMode(MODE_PRIVATE).
                setPrefsName(getPackageName()).setUseDefaultSharedPreference(false).build();

    }

}
