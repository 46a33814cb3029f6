/*
 * Builds the data for a daily progress chart as parallel lists of labels, percents and colors.
 * loadDays first fills days, newest first, with up to 60 dates from the stored install day to the
 * start of today. buildChart then reads a prefix of those days, looks up each date's werd records
 * and derives that day's bar. Both methods report completion by setting a NotifyEvent on events,
 * so they run on the main thread, as LiveData.setValue requires. loadDays has to run before
 * buildChart, because buildChart reads days without filling it.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import app.quran.prefs.AppSettings;

import app.quran.prefs.QuranUtils;

import chart.ChartDay;

import app.dao.DbAccess;

import app.network.LocaleContexts;

import com.pixplicity.easyprefs.library.Prefs;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.entity.WerdRecord;

import base.BaseViewModel;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartFrgVM extends BaseViewModel {
    /**
     * buildChart replaces labels, percents and colors on each call. It appends one label and one
     * percent per day, and one color whenever the method string matches a known khatma method, so
     * index i normally lines up with days[i].
     */
    ArrayList labels;
    ArrayList percents;
    ArrayList colors;
    ArrayList days;
    /**
     * Carries NotifyEvent values: "NELDFillSpinnerData" after loadDays and "NELDDisplayChart"
     * after buildChart.
     */
    public MutableLiveData events = new MutableLiveData();

    public ChartFrgVM(Application application) {
        super(application);
    }

    /**
     * Color for a day without recorded progress; it follows the khatma method now in settings, not
     * the method of any record, and adds nothing if the setting matches none of the four methods.
     */
    private void addMethodColor() {
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            colors.add(getApp().getResources().getColor(R.color.chart_time));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            colors.add(getApp().getResources().getColor(R.color.chart_page));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            colors.add(getApp().getResources().getColor(R.color.chart_arbaa));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            colors.add(getApp().getResources().getColor(R.color.chart_ayat));
        }
    }

    /**
     * len is the highest index read, so len + 1 days are charted starting from days[0]; len must
     * be below days.size(). For example, len = 6 with 60 loaded days reads days 0 to 6, which is a
     * week.
     */
    public void buildChart(int len) {
        labels = new ArrayList();
        percents = new ArrayList();
        colors = new ArrayList();
        for (int i = 1; i <= len + 1; i++) {
            labels.add(QuranUtils.formatDateLabel(getApp(), ((ChartDay) days.get(i - 1)).getDate()));
            List<WerdRecord> werds = DbAccess.getWerdsByDate(getApp(), ((ChartDay) days.get(i - 1)).getDate());
            // A null list and an empty list both give the day a percent of 0 and the current
            // method's color.
            if (werds != null) {
                if (werds.size() > 0) {
                    //เลือก record ล่าสุด ของวันนั้น
                    WerdRecord werd = werds.get(werds.size() - 1);
                    // Only the latest record of the day counts. For example, 3 completed of 12
                    // gives 0.25, which is stored as 25. A total of 0 counts as no progress.
                    float percent = werd.getTotal() == 0 ? 0f : (werd.getCompleted() / (float) werd.getTotal());
                    // Stored on a 0 to 100 scale, not as a fraction.
                    percents.add(percent * 100);
                    // A day with positive progress takes the color of the method saved in its
                    // record, so past days keep that color after the setting changes.
                    if (Float.compare(percent, 0f) > 0) {
                        if (werd.getMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
                            colors.add(getApp().getResources().getColor(R.color.chart_time));
                        } else if (werd.getMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
                            colors.add(getApp().getResources().getColor(R.color.chart_ayat));
                        } else if (werd.getMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
                            colors.add(getApp().getResources().getColor(R.color.chart_page));
                        } else if (werd.getMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
                            colors.add(getApp().getResources().getColor(R.color.chart_arbaa));
                        }
                    } else {
                        // A latest record with zero progress is colored like a day with no record.
                        addMethodColor();
                    }
                } else {
                    addMethodColor();
                    percents.add(0f);
                }
            } else {
                addMethodColor();
                percents.add(0f);
            }
        }
        // Sent only after all three lists are complete, so observers read finished data.
        events.setValue(new NotifyEvent("NELDDisplayChart"));
    }

    /**
     * These getters create an empty list when nothing has been built yet, so callers get an empty
     * list instead of null before loadDays or buildChart runs.
     */
    public ArrayList getLabels() {
        if (labels == null) {
            labels = new ArrayList();
        }
        return labels;
    }

    public ArrayList getColors() {
        if (colors == null) {
            colors = new ArrayList<>();
        }
        return colors;
    }

    public ArrayList getPercents() {
        if (percents == null) {
            percents = new ArrayList();
        }
        return percents;
    }

    public ArrayList getDays() {
        if (days == null) {
            days = new ArrayList();
        }
        return days;
    }

    public void loadDays() {
        days = new ArrayList();
        Calendar today = QuranUtils.getTodayStart();
        // Falls back to 0L if the install day was never stored.
        long startDate = Prefs.getLong("APP_INSTALL_DAY_DEF_ZONE", 0L);
        ArrayList<Long> dates = QuranUtils.getDatesBetween(startDate, today.getTimeInMillis());
        ArrayList<Long> datesChart = new ArrayList();

        // Walks the dates from the end, so datesChart is newest first and holds at most the 60
        // latest; with 100 dates it holds dates[99] down to dates[40].
        for (int i=dates.size()-1; i>=0; i--) {
            if(datesChart.size()<60){
                datesChart.add(dates.get(i));
            }
        }

        for (int i = 0; i < datesChart.size(); i++) {
            ChartDay day = new ChartDay();
            day.setDate(datesChart.get(i));
            // Index 0 is labelled as today and index i as the last i + 1 days, so i = 1 reads as
            // the last 2 days.
            if (i == 0) {
                day.setLabel(LocaleContexts.getLocalizedString(getApp(), R.string.chart_today));
            } else {
                day.setLabel(LocaleContexts.getLocalizedString(getApp(), R.string.chart_last) + " " + String.valueOf(i + 1) + " " + LocaleContexts.getLocalizedString(getApp(), R.string.chart_days));
            }
            days.add(day);
        }
        events.setValue(new NotifyEvent("NELDFillSpinnerData"));
    }
}
