/*
 * Supplies the display settings screen with two spinner lists: display types and app languages.
 * Each list is sent through events with the id of the option row it fills, so one observer can
 * route both.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.LocaleContexts;

import app.quran.prefs.QuranUtils;

import base.BaseViewModel;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;
import java.util.Locale;

import items.NameTypePair;

public class SettingsDisplayFrgVM extends BaseViewModel {
    public MutableLiveData<NotifyEvent> events = new MutableLiveData<>();

    public SettingsDisplayFrgVM(Application application) {
        super(application);
    }

    public void loadDisplayTypes() {
        ArrayList items = QuranUtils.buildNamedIntItems(LocaleContexts.getAppLanguageContext(getApp()));
        // The id include_option_one marks this list for the display-type row.
        events.setValue(new NotifyEvent("NELDFillSpinnerData", items, R.id.include_option_one));
    }

    public void loadLanguages() {
        ArrayList<?> items = buildLanguagePairs();
        // The id include_option_ten marks this list for the language row.
        events.setValue(new NotifyEvent("NELDFillSpinnerData", items, R.id.include_option_ten));
    }

    /**
     * The app languages, each named in its own language, with its code as the value.
     */
    private ArrayList<NameTypePair> buildLanguagePairs() {
        ArrayList<NameTypePair> languages = new ArrayList<>();
        // Only these two codes are offered. The value stored for each entry is the code itself,
        // not the display name.
        for (String code : new String[]{LocaleContexts.arabicLanguage, LocaleContexts.englishLanguage}) {
            Locale locale = new Locale(code);
            languages.add(new NameTypePair().setName(locale.getDisplayLanguage(locale)).setType(code));
        }
        return languages;
    }
}
