package islamic.apps923.quaran_ayat.viewmodels.vm_fragments;

import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;

import app.entity.WerdRecord;
import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.model.Juz;
import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import app.quran.prefs.QuranUtils;

/**
 * The khatma steps the main and werd settings screens start, done on KhatmaManager. They only
 * touch the stored werd (Prefs and the Werd table), never the manager's popup timer.
 */
public abstract class KhatmaHelper {
    private static final KhatmaManager khatmaManager = new KhatmaManager();

    /**
     * Brings today's record in line with the saved position and settings.
     */
    public static void resetSettings(Context context) {
        khatmaManager.refreshState(context);
    }

    /**
     * Mean progress in percent over the latest days.
     */
    public static float getAverageProgress(Context context, int days) {
        return khatmaManager.getAverageProgressForDays(context, days);
    }

    public static float getCurrentWerd(Context context) {
        return khatmaManager.getTodayProgressPercent(context);
    }

    /**
     * Records today's werd as read: under TIME the day's time becomes the target; otherwise the
     * last-read aya moves to where the target, counted from the day's start aya, ends. A position
     * already past that point stays.
     */
    public static void increaseWerd(Context context) {
        khatmaManager.refreshState(context);
        WerdRecord record = khatmaManager.getTodayWerd(context);
        long target = khatmaManager.getWerdTarget();
        if (record == null) return;
        String method = AppSettings.getKhatmaMethod();
        if (method.equals("SETTINGS_KHATMA_METHOD_TIME")) {
            Prefs.putLong("WERD_TIME", Math.max(target, Prefs.getLong("WERD_TIME", 0L)));
            khatmaManager.refreshState(context);
            return;
        }
        int endAya = 0;
        if (method.equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            endAya = (int) Math.min(6236, record.getStartAya() + target);
        } else {
            Aya2 start = AyaRepository.getAya(context, record.getStartAya());
            if (start == null) return;
            if (method.equals("SETTINGS_KHATMA_METHOD_PAGE")) {
                Aya2 end = AyaRepository.getFirstAyaOfPage(context, (int) Math.min(604, start.getPage() + target));
                if (end != null) endAya = end.getAyaId();
            } else if (method.equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
                // getQuarterIndex counts from 0 and getJuzByQuarter from 1.
                Juz end = AyaRepository.getJuzByQuarter(context, (int) Math.min(240, AyaRepository.getQuarterIndex(context, start) + target + 1));
                if (end != null) endAya = end.getFirstAyaId();
            }
        }
        if (endAya > AppSettings.getLastAya()) {
            QuranUtils.setPreferenceAndRefresh(context, khatmaManager, endAya);
        }
    }

    /**
     * Today's werd starts again from the last-read aya.
     */
    public static void decreaseWerd(Context context) {
        khatmaManager.resetTodayWerd(context);
    }

    /**
     * A stored time that is not one of the interval values becomes the next larger one.
     */
    public static String normalizeWerdTime(String time) {
        return khatmaManager.findClosestKey(time);
    }

    /**
     * After a method or target change, today's record is rebuilt under the new settings.
     */
    public static void resetWerdProgress(Context context) {
        khatmaManager.refreshState(context);
    }
}
