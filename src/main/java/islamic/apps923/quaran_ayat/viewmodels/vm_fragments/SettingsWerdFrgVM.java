/*
 * Backs the werd settings screen, where the daily portion is set by the TIME, PAGE, ARBAA or AYAT
 * khatma method from AppSettings. Load methods publish spinner lists on events, tagged
 * header_section for khatma types or footer_section for werd options. onSpinnerFilled takes that
 * id back and, for footer_section, reloads the options and the saved selection from Prefs for the
 * current method. It then signals that the selected field can be shown. Changes and resets go
 * through KhatmaHelper, after which the 60-day average progress is published.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.LocaleContexts;

import app.quran.prefs.AppSettings;

import app.quran.prefs.QuranUtils;

import base.BaseViewModel;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;

import com.pixplicity.easyprefs.library.Prefs;

public class SettingsWerdFrgVM extends BaseViewModel {

    /**
     * Carries NotifyEvent values whose first argument names the update.
     */
    public MutableLiveData events = new MutableLiveData();
    String selectedWerd = "";
    ArrayList options;

    public SettingsWerdFrgVM(Application application) {
        super(application);
    }

    /**
     * Follows every change or reset of the werd, sending the average over 60 days as a float in
     * the NELDQuranDataAtPageTypeList event.
     */
    private void notifyAverageProgress() {
        float averageProgress = KhatmaHelper.getAverageProgress(getApp(), 60);
        events.setValue(new NotifyEvent("NELDQuranDataAtPageTypeList",averageProgress));
    }

    public void loadCurrentWerd() {
        float current = KhatmaHelper.getCurrentWerd(getApp());
        events.setValue(new NotifyEvent("NELDCurrentWerd", current));
    }

    public void increaseWerd() {
        KhatmaHelper.increaseWerd(getApp());
        notifyAverageProgress();
    }

    public void decreaseWerd() {
        KhatmaHelper.decreaseWerd(getApp());
        notifyAverageProgress();
    }

    public String getSelectedWerd() {
        return selectedWerd;
    }

    /**
     * Options stays null, and selectedWerd stays empty, until onSpinnerFilled runs for
     * the werd spinner (footer_section).
     */
    public ArrayList getOptions() {
        return options;
    }

    /**
     * If the method matches none of the four, an empty list is still sent with footer_section.
     */
    public void loadWerdOptions() {
        ArrayList<?> items = new ArrayList<>();
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            items = QuranUtils.buildReminderIntervals(LocaleContexts.getAppLanguageContext(getApp()));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            items = QuranUtils.buildPageItems();
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            items = QuranUtils.buildQuarterItems();
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            items = QuranUtils.buildAyahItems();
        }
        events.setValue(new NotifyEvent("NELDFillSpinnerData", items, R.id.footer_section));
    }

    public void loadKhatmaTypes() {
        ArrayList units = QuranUtils.buildKhatmaTypeItems(LocaleContexts.getAppLanguageContext(getApp()));
        events.setValue(new NotifyEvent("NELDFillSpinnerData", units, R.id.header_section));
    }

    /**
     * Only the werd spinner (footer_section) reloads the options and the selection. Any other id still fires the
     * show-field event with the previous values.
     */
    public void onSpinnerFilled(int id) {
        if (id == R.id.footer_section) {
            selectedWerd = "";
            if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
                options = QuranUtils.buildReminderIntervalValues();
                // The time value falls back to the first interval value, is normalized by
                // KhatmaHelper and is written back, so after this runs the preference holds the
                // normalized form.
                selectedWerd = Prefs.getString("WERD_TIME_DEFAULT", (String) options.get(0));
                selectedWerd = KhatmaHelper.normalizeWerdTime(selectedWerd);
                Prefs.putString("WERD_TIME_DEFAULT", selectedWerd);
            } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
                options = QuranUtils.buildPageNumbers();
                // Pages default to 15 instead of the first option, and the value is read without
                // being written back.
                selectedWerd = Prefs.getString("WERD_PAGE_DEFAULT", String.valueOf(15));
            } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
                options = QuranUtils.buildQuarterNumbers();
                // Quarters and ayat fall back to the first option, so options.get(0) needs a
                // non-empty list.
                selectedWerd = Prefs.getString("WERD_ARBAA_DEFAULT", (String) options.get(0));
            } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
                options = QuranUtils.buildAyahNumbers();
                selectedWerd = Prefs.getString("WERD_AYAT_DEFAULT", (String) options.get(0));
            }
        }
        // Fires for every id, so observers may read unchanged options and selection.
        events.setValue(new NotifyEvent("NELDShowSelectedWerdSpField"));
    }

    public void resetWerd() {
        KhatmaHelper.resetWerdProgress(getApp());
        notifyAverageProgress();
    }
}
