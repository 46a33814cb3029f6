/*
 * Keeps one daily reading record (WerdRecord) per day in the database, measuring how much was read
 * since the day's start aya in the unit of the current khatma method (TIME, AYAT, PAGE or ARBAA),
 * and derives daily targets, progress percentages, icons, per-day amounts and days-left estimates
 * from it. refreshState is the common entry point: refreshWerd reconciles today's record, then the
 * werd service and the widgets are told to update. Under TIME, pauseTimer stamps a start time and
 * resumeTimer adds the elapsed millis to the WERD_TIME pref, which saveWerd and updateWerd copy
 * into the record. When a day has several records, lookups keep the last and delete the rest.
 * bind, update and unbind share the boundContext field.
 */
package app.quran.prefs;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;

import app.dao.DbAccess;
import org.greenrobot.eventbus.EventBus;
import widgetsupport.WidgetUpdater;
import app.quran.data.AyaRepository;
import app.entity.WerdRecord;
import app.quran.model.Aya2;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KhatmaManager {
    /**
     * Epoch millis stamped by pauseTimer under TIME; 0 means no open interval, and resumeTimer
     * then adds nothing.
     */
    long lastPauseTime = 0L;
    /**
     * Application context stored by bind and cleared by unbind; update refreshes with it.
     */
    Context boundContext;

    /**
     * Three cases: today's record with the current method is updated in place; a record from
     * another method is deleted and restarted at the last aya, since its amount is in a different
     * unit; with no record today, a new one starts where yesterday's record ended, or at the last
     * aya when yesterday has none.
     */
    private void reconcileWerd(Context context, WerdRecord record, Calendar calCurDate) {
        if (record != null) {
            if (record.getMethod().equals(AppSettings.getKhatmaMethod())) {
                updateWerd(context, record, calCurDate);
            } else {
                DbAccess.deleteWerd(context, record);
                saveWerdAtLastAya(context, calCurDate);
            }
        } else {
            // This lookup also deletes any duplicate records for yesterday.
            WerdRecord newRecord = getWerdForDate(context, QuranUtils.getYesterdayStart());
            if (newRecord != null) {
                saveWerdAfter(context, calCurDate, newRecord);
            } else {
                saveWerdAtLastAya(context, calCurDate);
            }
        }
    }

    /**
     * Divides what is left of the Quran, in the current method's unit, by completedAmount per day
     * and rounds up. Example under PAGE: last aya on page 404 and completedAmount 20 give (604 -
     * 404) / 20 = 10 days. A completedAmount of 0 with something left gives an infinite float,
     * which the int cast turns into Integer.MAX_VALUE; an unmatched method leaves 0.
     */
    public static int estimateDaysLeft(Context context, long completedAmount) {
        double remaining = 0;
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            float totalDuration = 0;
            Aya2 ayah = AyaRepository.getAya(context, AppSettings.getLastAya());
            int currentJuz = 1;
            if (ayah != null) {
                currentJuz = QuranUtils.getJuzIndex(AyaRepository.getQuarterIndex(context, ayah));
            }
            // Juzs before the current one are subtracted, so the current juz counts as fully
            // remaining: juz 1 gives 30, juz 28 gives 3.
            int remainingJuzs = 30 - (currentJuz - 1);
            // Each remaining juz is counted as 2400000 in the millisecond unit WERD_TIME
            // accumulates; 3 juzs give 7200000.
            totalDuration = remainingJuzs * 2400000;
            remaining = totalDuration / completedAmount;
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            float totalDuration = 0;
            Aya2 ayah = AyaRepository.getAya(context, AppSettings.getLastAya());
            int currentPage = 1;
            if (ayah != null) {
                currentPage = ayah.getPage();
            }
            totalDuration = 604 - currentPage;
            remaining = totalDuration / completedAmount;
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            float totalDuration = 0;
            Aya2 ayah = AyaRepository.getAya(context, AppSettings.getLastAya());
            int currentQuarter = 1;
            if (ayah != null) {
                currentQuarter = AyaRepository.getQuarterIndex(context, ayah);
            }
            totalDuration = 240 - currentQuarter;
            remaining = totalDuration / completedAmount;
        }
        // A plain if rather than else-if, but it can only match when none of the branches above
        // did.
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            float remainingAyat = 6236 - AppSettings.getLastAya();
            remaining = remainingAyat / completedAmount;
        }
        return (int) Math.ceil(remaining);
    }

    /**
     * The amount per day, in the current method's unit, needed to finish the rest of the Quran by
     * endDate, using the same remaining totals as estimateDaysLeft.
     */
    public static long getDailyAmount(Context context, long endDate) {
        double remainingPerDay = 0;
        long totalDuration = 0;
        // getDayOffsetMillis takes endDate as a timestamp in millis, so this is the number
        // of days from today's start to it, today included. Example: a time 29 days after today's
        // start gives 30.
        double duration = getDayOffsetMillis(endDate) / DateUtils.DAY_IN_MILLIS;
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            Aya2 ayah = AyaRepository.getAya(context, AppSettings.getLastAya());
            int currentJuz = 1;
            if (ayah != null) {
                currentJuz = QuranUtils.getJuzIndex(AyaRepository.getQuarterIndex(context, ayah));
            }
            int remainingJuzs = 30 - (currentJuz - 1);
            // The long literal makes this multiplication in long arithmetic.
            totalDuration = remainingJuzs * 2400000L;
            remainingPerDay = totalDuration / duration;
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            Aya2 ayah = AyaRepository.getAya(context, AppSettings.getLastAya());
            int currentPage = 1;
            if (ayah != null) {
                currentPage = ayah.getPage();
            }
            totalDuration = 604 - currentPage;
            remainingPerDay = totalDuration / duration;
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            Aya2 ayah = AyaRepository.getAya(context, AppSettings.getLastAya());
            int currentQuarter = 1;
            if (ayah != null) {
                currentQuarter = AyaRepository.getQuarterIndex(context, ayah);
            }
            totalDuration = 240 - currentQuarter;
            remainingPerDay = totalDuration / duration;
        }
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            totalDuration = 6236 - AppSettings.getLastAya();
            remainingPerDay = totalDuration / duration;
        }
        // round to whichever whole daily amount brings the total closest
        if (remainingPerDay % 1 != 0) {
            double floorValue = Math.floor(remainingPerDay);
            double ceilValue = Math.ceil(remainingPerDay);
            // Example: 200 pages over 30 days gives 6.67; 6 a day reaches 180, off by 20, while 7
            // reaches 210, off by 10, so 7 is returned. A tie goes to the floor.
            if (Math.abs(totalDuration - floorValue * duration) <= Math.abs(totalDuration - ceilValue * duration))
                return (long) floorValue;
            else
                return (long) ceilValue;
        }
        return (long) remainingPerDay;
    }


    /**
     * Millis from today's start to futureTime plus one day, so that today counts as a full day:
     * futureTime equal to today's start gives 86400000.
     */
    public static double getDayOffsetMillis(long futureTime) {
        return futureTime - QuranUtils.getTodayStart().getTimeInMillis() + 86400000f;
    }


    /**
     * Builds a new record for calCurDate that runs from startAya to the current last aya, with the
     * amount measured in the current method's unit, and inserts it.
     */
    private void saveWerd(Context context, Calendar calCurDate, int startAya) {
        long THE_TIME = 0;
        Prefs.putLong("WERD_TIME", THE_TIME);
        WerdRecord record = new WerdRecord();
        record.setTarget(getWerdTarget());
        record.setMethod(AppSettings.getKhatmaMethod());
        record.setDate(calCurDate.getTimeInMillis());
        record.setEndAya(AppSettings.getLastAya());
        record.setStartAya(startAya);
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            record.setAmountRead(Prefs.getLong("WERD_TIME", 0L));
        } else {
            if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
                long AMOUNT_READ = AppSettings.getLastAya() - (record.getStartAya());
                record.setAmountRead(AMOUNT_READ);
            } else {
                if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
                    Aya2 original = AyaRepository.getAya(context, record.getStartAya());
                    int originalPage = 1;
                    if (original != null) {
                        originalPage = original.getPage();
                    }
                    Aya2 lastAyaRead = AyaRepository.getAya(context, AppSettings.getLastAya());
                    int currentPage = 1;
                    if (lastAyaRead != null) {
                        currentPage = lastAyaRead.getPage();
                    }
                    // Page difference between the start and current ayas: start on page 10 and now
                    // page 13 gives 3. An aya that cannot be found counts as page 1.
                    long AMOUNT_READ = currentPage - originalPage;
                    record.setAmountRead(AMOUNT_READ);
                } else {
                    if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
                        Aya2 original = AyaRepository.getAya(context, record.getStartAya());
                        int originalQuarter = 1;
                        if (original != null) {
                            originalQuarter = AyaRepository.getQuarterIndex(context, original);
                        }
                        Aya2 lastAyaRead = AyaRepository.getAya(context, AppSettings.getLastAya());
                        int currentQuarter = 1;
                        if (lastAyaRead != null) {
                            currentQuarter = AyaRepository.getQuarterIndex(context, lastAyaRead);
                        }
                        long AMOUNT_READ = currentQuarter - originalQuarter;
                        record.setAmountRead(AMOUNT_READ);
                    }
                }
            }
        }
        // A negative amount means the reader is now before startAya; the record then restarts at
        // the last aya with 0, so no record is stored with a negative amount.
        if (Long.valueOf(record.getAmountRead()).compareTo(Long.valueOf(0)) >= 0) {
            DbAccess.insertWerd(context, record);
        } else {
            record.setStartAya(AppSettings.getLastAya());
            record.setAmountRead(0L);
            DbAccess.insertWerd(context, record);
        }
    }


    /**
     * Returns the last element of the list and deletes every earlier one from the database, so a
     * day ends with one record; a null or empty list returns null.
     */
    private WerdRecord takeLastWerd(Context context, List list) {
        WerdRecord werd = null;
        if (list != null && list.size() > 0) {
            werd = (WerdRecord) list.get(list.size() - 1);
            if (list.size() > 1) {
                for (int i = list.size() - 2; i >= 0; i--) {
                    WerdRecord tempWerd = (WerdRecord) list.get(i);
                    DbAccess.deleteWerd(context, tempWerd);
                }
            }
        }
        return werd;
    }

    /**
     * The goal is truncated to a long and stored as a string under the current method's key, which
     * getWerdTarget parses back: 15.9 is stored as "15". An unmatched method stores nothing.
     */
    public static void saveDefaultWerd(double goalValue) {
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            Prefs.putString("WERD_TIME_DEFAULT", "" + (long) (goalValue));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            Prefs.putString("WERD_AYAT_DEFAULT", "" + (long) (goalValue));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            Prefs.putString("WERD_PAGE_DEFAULT", "" + (long) (goalValue));
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            Prefs.putString("WERD_ARBAA_DEFAULT", "" + (long) (goalValue));
        }
    }


    /**
     * Recomputes the record in place with the current target, date and last aya. Under TIME the
     * start aya moves to the last aya and the amount is WERD_TIME; the other methods measure from
     * the unchanged start aya, and 0 when it equals the last aya.
     */
    private void updateWerd(Context context, WerdRecord record, Calendar now) {
        record.setTarget(getWerdTarget());
        record.setDate(now.getTimeInMillis());
        record.setEndAya(AppSettings.getLastAya());
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            record.setStartAya(AppSettings.getLastAya());
            long minutes = Prefs.getLong("WERD_TIME", 0L);
            record.setAmountRead(minutes);
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            long ayahs = 0;
            if (record.getStartAya() != AppSettings.getLastAya()) {
                ayahs = AppSettings.getLastAya() - record.getStartAya();
                record.setAmountRead(ayahs);
            } else {
                ayahs = 0;
                record.setAmountRead(ayahs);
            }
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            long ayahs = 0;
            if (record.getStartAya() != AppSettings.getLastAya()) {

                Aya2 original = AyaRepository.getAya(context, record.getStartAya());
                int originalPage = 1;
                if (original != null) {
                    originalPage = original.getPage();
                }
                Aya2 lastAyaRead = AyaRepository.getAya(context, AppSettings.getLastAya());
                int currentPage = 1;
                if (lastAyaRead != null) {
                    currentPage = lastAyaRead.getPage();
                }
                long AMOUNT_READ = currentPage - originalPage;
                record.setAmountRead(AMOUNT_READ);
            } else {
                ayahs = 0;
                record.setAmountRead(ayahs);
            }
        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            long ayahs = 0;
            if (record.getStartAya() != AppSettings.getLastAya()) {
                Aya2 original = AyaRepository.getAya(context, record.getStartAya());
                int originalQuarter = 1;
                if (original != null) {
                    originalQuarter = AyaRepository.getQuarterIndex(context, original);
                }
                Aya2 lastAyaRead = AyaRepository.getAya(context, AppSettings.getLastAya());
                int currentQuarter = 1;
                if (lastAyaRead != null) {
                    currentQuarter = AyaRepository.getQuarterIndex(context, lastAyaRead);
                }
                long AMOUNT_READ = currentQuarter - originalQuarter;
                record.setAmountRead(AMOUNT_READ);
            } else {
                ayahs = 0;
                record.setAmountRead(ayahs);
            }
        }
        // Same negative-amount rule as saveWerd. The record is looked up by its id. An id of 0
        // means none exists yet, so the record is inserted rather than updated.
        if (Long.valueOf(record.getAmountRead()).compareTo(Long.valueOf(0)) >= 0) {
            long recordId = DbAccess.findWerdId(context, record.getId());
            if (recordId == 0) {
                DbAccess.insertWerd(context, record);
            } else {
                record.setId(recordId);
                DbAccess.updateWerd(context, record);
            }
        } else {
            record.setStartAya(AppSettings.getLastAya());
            record.setAmountRead(0L);
            long recordId = DbAccess.findWerdId(context, record.getId());
            if (recordId == 0) {
                DbAccess.insertWerd(context, record);
            } else {
                record.setId(recordId);
                DbAccess.updateWerd(context, record);
            }
        }

    }

    /**
     * Returns toKey itself when it equals a listed interval; when it falls strictly between
     * entries i and i+1, it returns entry i+1, so with "5", "10", "20" a key of "12" gives "20".
     * Otherwise toKey comes back unchanged. A non-numeric toKey throws NumberFormatException from
     * Long.valueOf.
     */
    public String findClosestKey(String toKey) {
        long target = Long.valueOf(toKey);
        ArrayList list = QuranUtils.buildReminderIntervalValues();
        int i = 0;
        while (i < list.size()) {
            if (Long.compare(target, Long.valueOf((String) list.get(i))) == 0) {
                return (String) list.get(i);
            }
            if ((list.size() > (i + 1)) && (Long.compare(target, Long.valueOf((String) list.get(i))) > 0)
                    && (Long.compare(target, Long.valueOf((String) list.get(i + 1))) < 0)) {
                return (String) list.get(i + 1);
            }
            i++;
        }
        return toKey;
    }


    public void refreshWerd(Context context) {
        // Today's start is the date the record is stored under, so each day has one record.
        Calendar today = QuranUtils.getTodayStart();
        WerdRecord record = getTodayWerd(context);
        reconcileWerd(context, record, today);
    }

    /**
     * Saves the install day, as the local start of today and as the current instant, deletes all
     * records, and lets refreshState create today's first one. The local value is where the
     * averages start counting days.
     */
    public void initInstall(Context context) {
        Prefs.putLong("APP_INSTALL_DAY_DEF_ZONE", QuranUtils.getTodayStart().getTimeInMillis());
        Prefs.putLong("APP_INSTALL_DAY_UTC", new Date().getTime());
        DbAccess.deleteAllWerds(context);
        refreshState(context);
    }

    /**
     * Deletes today's record and starts a new one at the last aya, so today's amount returns to 0;
     * refreshState then updates that new record.
     */
    public void resetTodayWerd(Context context) {
        Calendar today = QuranUtils.getTodayStart();
        WerdRecord todayWerd = getWerdForDate(context, today);
        if (todayWerd != null) DbAccess.deleteWerd(context, todayWerd);
        saveWerdAtLastAya(context, today);
        refreshState(context);
    }


    /**
     * Deletes any duplicate records for today as a side effect.
     */
    public WerdRecord getTodayWerd(Context context) {
        Calendar calendar = QuranUtils.getTodayStart();
        List list = DbAccess.getWerdsByDate(context, calendar.getTimeInMillis());
        WerdRecord record = takeLastWerd(context, list);
        return record;
    }


    /**
     * Capped at 999.9 so that an amount far above the target stays displayable. With no record
     * today, or no target, the result is 0.
     */
    public float getTodayProgressPercent(Context context) {
        WerdRecord record = getTodayWerd(context);
        float percent = 0;
        float amount = getWerdTarget();
        if (record != null && amount != 0) {
            // The amount is divided as a float: 10 read against a target of 15 gives 66.67.
            percent = record.getAmountRead() / amount * 100;
        }

        if (percent > 999.9) percent = 999.9f;

        return percent;
    }

    /**
     * Daily target in the current method's unit, read from the string saved by saveDefaultWerd.
     * PAGE defaults to 15; the other methods default to the first value of their list. An
     * unmatched method returns 0, which the percentage methods count as 0%.
     */
    public long getWerdTarget() {
        List<String> periods = new ArrayList<String>();

        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            periods = QuranUtils.buildReminderIntervalValues();
            String defaultValue = periods.get(0);
            long value = Long.valueOf(Prefs.getString("WERD_TIME_DEFAULT", defaultValue));
            return value;

        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_AYAT")) {
            periods = QuranUtils.buildAyahNumbers();
            String defaultValue = periods.get(0);
            long value = Long.valueOf(Prefs.getString("WERD_AYAT_DEFAULT", defaultValue));
            return value;

        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_PAGE")) {
            periods = QuranUtils.buildPageNumbers();
            String defaultValue = String.valueOf(15);
            long value = Long.valueOf(Prefs.getString("WERD_PAGE_DEFAULT", defaultValue));
            return value;

        } else if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_ARBAA")) {
            periods = QuranUtils.buildQuarterNumbers();
            String defaultValue = periods.get(0);
            long value = Long.valueOf(Prefs.getString("WERD_ARBAA_DEFAULT", defaultValue));
            return value;
        }
        return 0;
    }


    public WerdRecord getWerdForDate(Context context, Calendar calendar) {
        List list = DbAccess.getWerdsByDate(context, calendar.getTimeInMillis());
        WerdRecord record = takeLastWerd(context, list);
        return record;
    }

    /**
     * Ten-percent buckets pick the icon; 90 to 99 inclusive uses khatmatin10, anything above 99
     * uses khatmatin18, and a negative percent uses the first.
     */
    public int getProgressIcon(float percent) {
        int resourceId;
        if (percent < 10) {
            resourceId = R.drawable.khatmatin;
        } else if (percent < 20) {
            resourceId = R.drawable.khatmatin2;
        } else if (percent < 30) {
            resourceId = R.drawable.khatmatin3;
        } else if (percent < 40) {
            resourceId = R.drawable.khatmatin4;
        } else if (percent < 50) {
            resourceId = R.drawable.khatmatin5;
        } else if (percent < 60) {
            resourceId = R.drawable.khatmatin6;
        } else if (percent < 70) {
            resourceId = R.drawable.khatmatin7;
        } else if (percent < 80) {
            resourceId = R.drawable.khatmatin8;
        } else if (percent < 90) {
            resourceId = R.drawable.khatmatin9;
        } else if (percent <= 99) {
            resourceId = R.drawable.khatmatin10;
        } else {
            resourceId = R.drawable.khatmatin18;
        }
        return resourceId;
    }


    /**
     * Mean percent over the latest days dates from the install day up to endDate. A day without a
     * record counts as 0%. Each day's extra records are deleted and the last one is kept. Returns
     * 0 when there are no dates, and the result is capped at 999.9. A day without a target counts
     * as 0%.
     */
    public float getAverageProgress(Context context, long endDate, int days) {
        List dates = QuranUtils.getDatesBetween(Prefs.getLong("APP_INSTALL_DAY_DEF_ZONE", 0L), endDate);
        List limited = new ArrayList();
        // Takes dates from the end of the list until days of them are held: 10 dates with days 7
        // keep the last 7.
        for (int i = dates.size() - 1; i >= 0; i--) {
            if (limited.size() < days) limited.add((Long) dates.get(i));
        }

        List records = new ArrayList();
        for (int i = 0; i < limited.size(); i++) {
            List list = DbAccess.getWerdsByDate(context, (Long) limited.get(i));
            if (list != null) {
                if (list.size() > 0) {
                    WerdRecord record = (WerdRecord) list.get(list.size() - 1);
                    long werdTarget = record.getTarget();
                    // Uses the target stored on that day's record, not the current one, so a later
                    // target change does not alter past days.
                    records.add(werdTarget == 0 ? 0.0f : ((float) record.getAmountRead() / werdTarget) * 100);
                    if (list.size() > 1) {
                        for (int j = list.size() - 2; j >= 0; j--) {
                            WerdRecord nextRecord = (WerdRecord) list.get(j);
                            DbAccess.deleteWerd(context, nextRecord);
                        }
                    }
                } else records.add(0.0f);
            } else records.add(0.0f);
        }

        float percent = 0;
        for (int i = 0; i < records.size(); i++) {
            percent += (float) records.get(i);
        }
        if (limited.size() == 0) return percent;

        // Dividing by the number of dates, not by the number of records, is what makes days
        // without a record pull the mean down.
        percent /= limited.size();

        if (percent > 999.9) percent = 999.9f;

        return percent;
    }


    /**
     * Same calculation as getAverageProgress, with endDate set to the start of today.
     */
    public float getAverageProgressForDays(Context context, int days) {
        Calendar today = QuranUtils.getTodayStart();
        List dates = QuranUtils.getDatesBetween(Prefs.getLong("APP_INSTALL_DAY_DEF_ZONE", 0L), today.getTimeInMillis());
        List limited = new ArrayList();
        for (int i = dates.size() - 1; i >= 0; i--) {
            if (limited.size() < days) limited.add((Long) dates.get(i));
        }
        List records = new ArrayList();
        for (int i = 0; i < limited.size(); i++) {
            List list = DbAccess.getWerdsByDate(context, (Long) limited.get(i));
            if (list != null) {
                if (list.size() > 0) {
                    WerdRecord record = (WerdRecord) list.get(list.size() - 1);
                    long werdTarget = record.getTarget();
                    records.add(werdTarget == 0 ? 0.0f : ((float) record.getAmountRead() / werdTarget) * 100);
                    if (list.size() > 1) {
                        for (int j = list.size() - 2; j >= 0; j--) {
                            WerdRecord nextRecord = (WerdRecord) list.get(j);
                            DbAccess.deleteWerd(context, nextRecord);
                        }
                    }
                } else records.add(0.0f);
            } else records.add(0.0f);
        }

        float percent = 0;
        for (int i = 0; i < records.size(); i++) {
            percent += (float) records.get(i);
        }
        if (limited.size() == 0) return percent;
        percent /= limited.size();

        if (percent > 999.9) percent = 999.9f;

        return percent;
    }


    /**
     * Yesterday's amount against the target stored on yesterday's record, capped at 999.9; with no
     * record or no target it is 0.
     */
    public float getProgressPercent(Context context) {
        float progressPercent = 0;
        WerdRecord record = getWerdForDate(context, QuranUtils.getYesterdayStart());
        if (record != null && record.getTarget() != 0) {
            progressPercent = (float) record.getAmountRead() / record.getTarget() * 100;
        }

        if (progressPercent > 999.9) progressPercent = 999.9f;

        return progressPercent;
    }

    public void saveWerdAtLastAya(Context context, Calendar calendar) {
        saveWerd(context, calendar, AppSettings.getLastAya());
    }


    /**
     * Starting at the previous record's end aya makes reading done after that record was last
     * updated count toward the new day.
     */
    public void saveWerdAfter(Context context, Calendar calendar, WerdRecord previousRecord) {
        saveWerd(context, calendar, previousRecord.getEndAya());
    }


    public void ensureWerd(Context context) {
        Calendar today = QuranUtils.getTodayStart();
        // Reads LAST_AYA directly with a default of 0, while AppSettings.getLastAya defaults to 1.
        int ayah = Prefs.getInt("LAST_AYA", 0);
        WerdRecord todayWerd = getTodayWerd(context);

        // Creates today's record only when none exists; refreshState runs in both branches.
        if (todayWerd == null) {
            saveWerd(context, today, ayah);
            refreshState(context);
        } else {
            refreshState(context);
        }
    }


    /**
     * Clears POPUP_SHOWN. Under TIME, an open interval adds now minus lastPauseTime to WERD_TIME
     * and clears the stamp so a second call adds nothing; refreshState then copies the new total
     * into today's record before the event is posted.
     */
    public void resumeTimer(Context context) {
        Prefs.putBoolean("POPUP_SHOWN", false);
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            if (Long.valueOf(lastPauseTime).compareTo(Long.valueOf(0)) != 0) {
                long SESSION_TIME = new Date().getTime() - lastPauseTime;
                long THE_OLDER_VALUE = Prefs.getLong("WERD_TIME", 0L);
                long THE_TIME = SESSION_TIME + THE_OLDER_VALUE;
                Prefs.putLong("WERD_TIME", THE_TIME);
                lastPauseTime = 0;

                refreshState(context);
                EventBus.getDefault().post(new NotifyEvent("RESUME_MAIN_FRAGMENT_TIME_EVENT"));
            }
        }
    }


    /**
     * Sets POPUP_SHOWN. A second call before resumeTimer moves the stamp forward, so only time
     * since the latest call is counted.
     */
    public void pauseTimer() {
        Prefs.putBoolean("POPUP_SHOWN", true);
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            lastPauseTime = new Date().getTime();
        }
    }


    /**
     * Called when the popup is shown in the bubble: the popup counts as shown and, under TIME,
     * its reading time starts. The context is kept for update until unbind.
     */
    public void bind(Context context) {
        // Keeps the application context rather than the one passed in, so the stored reference
        // does not hold on to the caller between bind and unbind.
        boundContext = context.getApplicationContext();
        pauseTimer();
    }

    public void update() {
        refreshState(boundContext);
    }

    /**
     * Called when the bubble popup goes away: the time it was shown is added to today's werd.
     */
    public void unbind(Activity activity) {
        // Closes the interval opened by bind's pauseTimer.
        resumeTimer(activity);
        boundContext = null;
    }

    /**
     * After a boot or clock change, today's record follows the new date.
     */
    public void reschedule(Context context) {
        refreshState(context);
    }

    /**
     * The database is reconciled first, so the werd service and the widgets read today's updated
     * record.
     */
    public void refreshState(Context context) {
        refreshWerd(context);
        WerdiServiceController.sendUpdateWerdAction();
        WidgetUpdater.updateWidgets(context);
    }
}
