/*
 * Loads reminder choices built with the app-language context and publishes them in an untagged
 * NELDFillSpinnerData event, keeping them for later reads.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.LocaleContexts;

import app.quran.prefs.QuranUtils;

import base.BaseViewModel;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;

public class SettingsPopupFrgVM extends BaseViewModel {
public MutableLiveData<NotifyEvent> events = new MutableLiveData<>();
    ArrayList items;
    public SettingsPopupFrgVM(Application application) {
        super(application);
    }

    /**
     * Returns null until loadItems has run; afterwards it is the same list that was sent in the
     * event.
     */
    public ArrayList getItems(){
        return items;
    }
    public void loadItems() {
        items = QuranUtils.buildReminderItems(LocaleContexts.getAppLanguageContext(getApp()));
        events.setValue(new NotifyEvent("NELDFillSpinnerData", items));
    }
}
