/*
 * Produces contexts whose resources use a chosen language, taken either from app settings or from
 * a given code. On Android N and later, a new configuration context is created. On older versions,
 * the existing resources are changed in place and the same context is returned. Both updateLocale
 * paths also set the JVM default locale for the whole process.
 */
package app.network;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import java.util.Locale;

import app.quran.prefs.AppSettings;

public abstract class LocaleContexts {

    public static String arabicLanguage = "ar";
    public static String englishLanguage = "en";

    public static Context getAppLanguageContext(Context context) {
        // The configuration is copied, so the caller's context is left unchanged. Only the locale
        // changes here, not the layout direction.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        String appLanguage = AppSettings.getAppLanguage();
        Locale locale = new Locale(appLanguage);
        config.setLocale(locale);

        return context.createConfigurationContext(config);
    }

    /**
     * Builds a new configuration context every time it is called.
     */
    public static String getLocalizedString(Context context, @StringRes int resourceId) {
        Context appLanguageContext = getAppLanguageContext(context);
        return appLanguageContext.getString(resourceId);
    }

    public static Context wrapContext(Context context, String languageCode) {
        return updateLocale(context, languageCode);
    }

    public static Context updateLocale(Context context, String languageCode) {
        // createConfigurationContext is used on N and later. Older versions go through
        // updateConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateLocaleWithContext(context, languageCode);
        }
        return updateLocaleLegacy(context, languageCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Context updateLocaleWithContext(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Affects every later Locale.getDefault call in the process, not just the returned
        // context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context updateLocaleLegacy(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Changes the Configuration that the resources currently use, then applies it through
        // updateConfiguration, which is why the original context is returned.
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
