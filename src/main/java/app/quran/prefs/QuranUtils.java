/*
 * Static helpers shared across the app: they measure the window and its orientation, build fixed
 * numbered lists and resource-backed lists for pickers, format durations, ordinals, dates and page
 * or file names, and map quarter positions to juz and hizb numbers. Many outputs depend on
 * AppSettings.getAppLanguage(): with Arabic, toArabicDigits swaps ASCII digits and names come from
 * Arabic sources. getTodayStart, getYesterdayStart, formatDateLabel and getDatesBetween each set
 * the hour of day to the offset from getTimeZoneOffsetHours, so their values line up with one
 * another rather than with local midnight. buildShareTextAsync is the only method that starts a
 * thread.
 */
package app.quran.prefs;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.network.LocaleContexts;

import app.callback.SpannableCallback;

import app.obbetro.DownloadItem;

import items.AyaItem;
import items.KhatmaTypeItem;
import items.PageItem;
import items.QuarterItem;
import items.ReminderIntervalItem;

import androidx.activity.result.ActivityResultLauncher;

import spans.ColoredLabelSpan;

import items.NameTypePair;
import items.ReminderItem;
import items.SpinnerItem;
import items.WerdItem;

import app.quran.model.Aya2;
import app.quran.model.SuraInfo;

import sources.TranslationSource;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class QuranUtils {

    /**
     * On API 23 and above PendingIntents are made immutable, and below that the mutable flag is
     * returned. getLegacyPendingIntentFlags gives the mutable flag on every version.
     */
    public static int getPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_MUTABLE;
    }
    public static int getLegacyPendingIntentFlags() {
        return PendingIntent.FLAG_MUTABLE;
    }
    /**
     * A square size counts as portrait because the test is width <= height.
     */
    public static int getOrientation(DisplayMetrics displayMetrics) {
        if(displayMetrics.widthPixels <= displayMetrics.heightPixels) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * Same rule as getOrientation, applied to the size from getScreenSize, so on API 30 and above
     * the navigation bar is already subtracted.
     */
    public static int getOrientationFromActivity(Activity activity) {
        Point size = QuranUtils.getScreenSize(activity);
        if(size.x <= size.y) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return Configuration.ORIENTATION_LANDSCAPE;
    }
    /**
     * On API 30 and above, the current window bounds are shrunk by the navigation-bar insets on
     * both axes. For example, bounds of 1080 by 2400 with a 126-pixel bottom bar give 1080 by
     * 2274. Older versions read the default display's metrics instead.
     */
    public static Point getScreenSize(Activity activity) {
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets().getInsets(WindowInsets.Type.navigationBars());
            int insetsWidth = insets.right + insets.left;
            int insetsHeight = insets.top + insets.bottom;
            point.x = windowMetrics.getBounds().width() - insetsWidth;
            point.y = windowMetrics.getBounds().height() - insetsHeight;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            point.x = metrics.widthPixels;
            point.y = metrics.heightPixels;
        }
        QuranUtils.debugLog("point.x", "" + point.x);
        QuranUtils.debugLog("point.y", "" + point.y);
        return point;
    }
    public static float getDesignHeight() {
        return 1792.0F;
    }
    public static float getDesignWidth() {
        return 1120.0F;
    }
    /**
     * Fixed at false, which makes hasRequiredPermissions take its overlay-permission branch.
     */
    public static boolean shouldRequestPermission() {
        return false;
    }

    // Logging is disabled.
    public static void debugLog(String tag, String message) {
    }

    /**
     * Integer division truncates, so 90,000 ms gives 1 and anything under a minute gives 0.
     */
    public static int toMinutes(long millis) {
        return (int) (millis / 60L / 1000L);
    }

    /**
     * Uses wall-clock time with RTC_WAKEUP so the device wakes for it. set schedules a single
     * shot, and on newer platforms the system may batch or delay its delivery.
     */
    public static void scheduleAlarm(Context context, Calendar calendar, PendingIntent pendingIntent) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Builds 240 entries whose title is the number as text and whose value is the same number.
     * buildQuarterNumbers gives the matching titles alone, in the same order.
     */
    public static ArrayList<QuarterItem> buildQuarterItems() {
        ArrayList<QuarterItem> quarters = new ArrayList<>();
        QuarterItem item;
        for(int i = 1; i <= 240; ++i) {
            item = new QuarterItem();
            item.setTitle(String.valueOf(i)).setValue(i);
            quarters.add(item);
        }
        return quarters;
    }


    public static ArrayList<String> buildQuarterNumbers() {
        ArrayList<String> items = new ArrayList<>();

        for(int i = 1; i <= 240; ++i) {
            items.add(String.valueOf(i));
        }
        return items;
    }

    /**
     * Same pattern over 1 to 6236, paired index for index with buildAyahNumbers.
     */
    public static ArrayList<AyaItem> buildAyahItems() {
        ArrayList<AyaItem> items = new ArrayList<>();
        AyaItem item ;
        for(int i = 1; i <= 6236; ++i) {
            item = new AyaItem();
            item.setTitle(String.valueOf(i)).setValue(i);
            items.add(item);
        }
        return items;
    }

    public static ArrayList<String> buildAyahNumbers() {
        ArrayList<String> items = new ArrayList<>();
        for(int i = 1; i <= 6236; ++i) {
            items.add(String.valueOf(i));
        }
        return items;
    }

    /**
     * Same pattern over 1 to 604, paired index for index with buildPageNumbers.
     */
    public static ArrayList<PageItem> buildPageItems() {
        ArrayList<PageItem> items = new ArrayList<>();
        PageItem item ;
        for(int i = 1; i <= 604; ++i) {
            item = new PageItem();
            item.setTitle(String.valueOf(i)).setValue(i);
            items.add(item);
        }
        return items;
    }

    public static ArrayList<String> buildPageNumbers() {
        ArrayList<String> items = new ArrayList<>();
        for(int i = 1; i <= 604; ++i) {
            items.add(String.valueOf(i));
        }
        return items;
    }


    /**
     * Steps from 5 to 480 minutes in fives, giving 96 entries. The title is formatDuration of the
     * minutes and the value is in milliseconds, so 5 becomes 300000. buildReminderIntervalValues
     * yields those same millisecond values as strings in the same order, so index i in one list
     * matches index i in the other.
     */
    public static ArrayList<ReminderIntervalItem> buildReminderIntervals(Context context) {
        ArrayList<ReminderIntervalItem> intervals = new ArrayList<>();
        ReminderIntervalItem item;
        for(int i = 5;
            i <= 480;
            i += 5) {
            item = new ReminderIntervalItem();
            item.setTitle(formatDuration(context, i)).setValue(i * 60000);
            intervals.add(item);
        }
        return intervals;
    }

    public static ArrayList<String> buildReminderIntervalValues() {
        ArrayList<String> intervals = new ArrayList<>();
        for(int i = 5;
            i <= 480;
            i += 5) {
            intervals.add(String.valueOf(i * 60000));
        }
        return intervals;
    }

    /**
     * Two fixed choices in this order: the titles come from resources and the values are the
     * string keys given here.
     */
    public static ArrayList<KhatmaTypeItem> buildKhatmaTypeItems(Context context) {
        ArrayList<KhatmaTypeItem> intervals = new ArrayList<>();
        intervals.add(new KhatmaTypeItem().
                setTitle(context.getString(R.string.settings_khatma_type_client_date_title)).setValue("SETTINGS_KHATMA_TYPE_OUR_DATE"));
        intervals.add(new KhatmaTypeItem().
                setTitle(context.getString(R.string.settings_khatma_type_user_date_title)).setValue("SETTINGS_KHATMA_TYPE_USER_DATE"));
        return intervals;
    }

    /**
     * The first entry carries the value 1000 with the no-predefined-reminders title. Then 24
     * entries follow for 60 to 1440 minutes in one-hour steps.
     */
    public static ArrayList<ReminderItem> buildReminderItems(Context context) {
        long time;
        ArrayList<ReminderItem> reminders = new ArrayList<>();

        reminders.add(new ReminderItem().
                setTitle(context.getString(R.string.action_no_predefined_reminders)).
                setValue(Long.valueOf("1000")));


        for(int i = 60;
            i <= 1440;
            i += 60) {
            // i * 60000 is computed in int and then widened. The largest value, 1440 * 60000 =
            // 86,400,000, fits in an int.
            time = i * 60000;

            reminders.add(new ReminderItem()
                    .setTitle(formatDuration(context, i)).setValue(time));
        }
        return reminders;
    }

    /**
     * Numbers that are whole after rounding to two places print without decimals, and others print
     * with one place. For example, 2.999 formats as "3.00" and returns "3", while 2.5 formats as
     * "2.50" and returns "2.5". Locale.ENGLISH keeps the dot as the separator, which the ".00"
     * test relies on.
     */
    public static String formatDecimal(float f) {
        String formatted = String.format(Locale.ENGLISH, "%.2f", f);
        if(formatted.contains(".00"))return String.valueOf(Math.round(f));

        return String.format(Locale.ENGLISH, "%.1f", f);
    }

    /**
     * Prefers the app-specific external Music directory, returned with a trailing slash and not
     * created here. Otherwise the internal files directory is used and created, also returned with
     * a trailing slash. Returns an empty string when neither directory is available.
     */
    public static String getAudioDirectoryPath(Context context) {
        String path = "";
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

        if(directory != null) {
            path = directory.getPath() + "/" + context.getString(R.string.WERDI_FOLDER_NAME)
                    + "/" + context.getString(R.string.WERDI_AUDIO_FOLDER_NAME) + "/";
        } else {
            File internalDir = context.getFilesDir();
            if(internalDir != null ) {
                File audioDir =
                        new File(internalDir.getPath()
                                + "/" + context.getString(R.string.WERDI_FOLDER_NAME)
                                + "/" + context.getString(R.string.WERDI_AUDIO_FOLDER_NAME) + "/" );
                if(audioDir.exists() == false) {
                    audioDir.mkdirs();
                }
                path = audioDir.getPath() + "/";
            }
        }
        return path;
    }

    /**
     * Walks down the ContextWrapper chain one base context at a time. A chain that ends at null,
     * or at a context that is neither an Activity nor a wrapper, gives null.
     */
    public static Activity unwrapActivity(Context context) {
        if(context == null) {
            return null;
        }
        if(context instanceof Activity) {
            return (Activity) context;
        } else if(context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    /**
     * Picks the aya colour whose key equals AppSettings.getAyaColor(). Any unmatched value
     * yields color_aya1, the same as the first key.
     */
    public static int getThemeColor(Context context) {
        int color = context.getResources().getColor(R.color.color_aya1);

        if(AppSettings.getAyaColor().equals(AppConstants.themeAyaColor1Key)) {
            color = context.getResources().getColor(R.color.color_aya1);
        } else if(AppSettings.getAyaColor().equals(AppConstants.themeAyaColor2Key)) {
            color = context.getResources().getColor(R.color.color_aya2);
        } else if(AppSettings.getAyaColor().equals(AppConstants.themeAyaColor3Key)) {
            color = context.getResources().getColor(R.color.color_aya3);
        } else if(AppSettings.getAyaColor().equals(AppConstants.themeAyaColor4Key)) {
            color = context.getResources().getColor(R.color.color_aya4);
        } else {
            color = context.getResources().getColor(R.color.color_aya1);

        }
        return color;

    }

    /**
     * Only the Arabic and English app languages get a name; any other language yields an empty
     * string.
     */
    public static String getTranslationName(Context context, TranslationSource source) {
        if (AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            return source.getArabicName();
        }
        if (AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            return source.getEnglishName();
        }
        return "";
    }

    /**
     * 1 and 2 use dedicated strings. 3 to 10, and every other value including 0 and negatives, put
     * the number first (in Arabic digits when the app language is Arabic) followed by one of two
     * suffix strings. For example, 11 gives "11 " plus the quran_action_ordinal_other text.
     */
    public static String getOrdinalLabel(Context context, int index) {
        String digits;
        String suffix ="";
        if(index == 1) {

            suffix = context.getString(R.string.quran_action_ordinal_first);
        } else if(index == 2) {
            suffix = context.getString(R.string.quran_action_ordinal_second);
        } else if( index>=3 && index<= 10){
            digits = QuranUtils.toArabicDigits(index+"");
            suffix =digits+" "+context.getString(R.string.quran_action_ordinal_occurrence);
        }else{
            digits = QuranUtils.toArabicDigits(index+"");
            suffix =digits+" "+context.getString(R.string.quran_action_ordinal_other);

        }

        return suffix;
    }


    /**
     * The loop only tests whether index lies between 2 and 10. 2 maps to its own string, 3 to 10
     * to the number plus the occurrence text, and everything else to the number plus the other
     * text. Unlike getOrdinalLabel, the digits are not passed through toArabicDigits.
     */
    public static String getNumberLabel(Context context, int index) {
        String suffix ="";

        boolean isFound = false;
        for(int i = 2; i <= 10; ++i){
            if( index == i) {
                isFound = true;
                break;
            }
        }
        if(isFound) {
            if(index == 2) {
                suffix = context.getString(R.string.quran_action_number_second);
            } else {
                suffix ="" + index + " " + context.getString(R.string.quran_action_number_occurrence);
            }
        } else{

            suffix =""+index+" "+context.getString(R.string.quran_action_number_other);

        }

        return suffix;
    }

    /**
     * Splits minutes into whole hours and leftover minutes and builds each part separately. Hour 2
     * has its own string, 3 to 10 use the number with action_hours, 11 and above use the number
     * with action_hour, 1 uses action_hour alone and 0 adds nothing. With hours present, the
     * minute part is prefixed with the action_and_minute text. Without hours only the minute part
     * is returned, starting with a space. 0 minutes gives an empty string.
     */
    public static String formatDuration( final Context context
            , final int minutes ) {


        StringBuilder sb = new StringBuilder();
        int hour = minutes / 60;
        int minute = minutes % 60;
        String preHourStr = "";
        String postHourStr = "";

        String  tempPre ="";
        boolean isHourIsResolved = false;
        for(int i = 2; i <= 10; ++i){
            if( hour == i) {
                if(hour == 2) {
                    tempPre = context.getString(R.string.action_two_hours);
                    isHourIsResolved = true;
                } else {
                    tempPre = QuranUtils.toArabicDigits(hour+"") +" "+context.getString(R.string.action_hours);
                    isHourIsResolved = true;
                }

                break;
            }
        }

        if(isHourIsResolved == false && hour != 0){
            if(hour != 1) {
                tempPre = QuranUtils.toArabicDigits(hour+"") +" "+context.getString(R.string.action_hour);
            } else {
                tempPre = context.getString(R.string.action_hour);
            }
        }

        preHourStr = tempPre;


        if(minute != 0){
            String tempPost = "";


            // minute is nonzero here and equals minutes % 60, so minutes % 30 is 0 only for a
            // leftover of 30. For example, 65 yields action_hour, action_and_minute, 5 and
            // action_minute2 separated by spaces. 30 yields only the action_one_and_half_hour
            // text. 150 yields action_two_hours, then action_and_minute and action_and_half.
            if(minutes % 30 != 0){
                // Leftovers of 5 and 10 take action_minute2, and every other leftover takes
                // action_minute.
                if(minute != 5 && minute != 10  ) {
                    tempPost = " "+QuranUtils.toArabicDigits(String.valueOf(minute)) + " " + context.getString(R.string.action_minute);
                } else {
                    tempPost = " "+QuranUtils.toArabicDigits(String.valueOf(minute)) + " " + context.getString(R.string.action_minute2);
                }
            } else {
                if(hour != 0){
                    tempPost = " "+context.getString(R.string.action_and_half);
                }else{
                    tempPost = " "+context.getString(R.string.action_one_and_half_hour);
                }
            }

            if(hour != 0){
                tempPost = " " + context.getString(R.string.action_and_minute) + tempPost;
            }

            postHourStr = tempPost;
        }

        if(hour != 0){
            sb.append(preHourStr);
            sb.append(postHourStr);
        }else{
            sb.append(postHourStr);
        }

        return sb.toString();
    }

    /**
     * Shows the localized start-button prompt.
     */
    public static void showInfoMessage(Activity activity) {
        showToast(activity,
                activity.getResources().getString(R.string.action_click_on_start_button_to_work_werdi));
    }

    /**
     * Goes back exactly 24 hours from now, then sets the hour of day to the UTC offset. Lenient
     * Calendar rollover makes this land on 00:00 UTC of that local date: at UTC+3 that is 03:00
     * local, and at UTC-5 the -5 rolls back to 19:00 of the previous local day. getTodayStart is
     * built the same way.
     */
    public static Calendar getYesterdayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new Date().getTime() - DateUtils.DAY_IN_MILLIS);
        calendar.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The UTC zone's offset is always 0, so this is the default zone's current offset, daylight
     * saving included, truncated toward zero to whole hours: +5:30 gives 5 and -3:30 gives -3. The
     * half-hour part is lost, so boundaries built from it fall on 00:00 UTC only in whole-hour
     * zones.
     */
    public static int getTimeZoneOffsetHours() {
        long sourceTime = System.currentTimeMillis();
        TimeZone source = TimeZone.getDefault();
        TimeZone target = TimeZone.getTimeZone("UTC");
        int sourceOffset = source.getOffset(sourceTime);
        int targetOffset = target.getOffset(sourceTime);
        int timeZoneDifference = sourceOffset - targetOffset;
        timeZoneDifference /= (60 * 60 * 1000);
        return timeZoneDifference;
    }

    /**
     * Because shouldRequestPermission returns false, the result is whether the overlay permission
     * is granted on API 23 and above, and true below that. The notification check runs only when
     * that switch returns true, and then only on API 33 and above.
     */
    public static boolean hasRequiredPermissions(AppCompatActivity activity) {
        boolean granted = false;
        if(QuranUtils.shouldRequestPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = true;
            }

        }else{
            if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
                // check the overlay permission
                granted = Settings.canDrawOverlays(activity);
            }else{
                granted = true;
            }
        }

        return granted;
    }

    /**
     * Pads the number to three digits after "page": 7 gives page007, 42 gives page042 and 604
     * gives page604. Values of 9 or less, including 0 and negatives, take two zeros.
     */
    public static String formatPageName(int pageId) {
        String selectedPage = "";
        if (pageId > 9 && pageId <= 99) {
            selectedPage = "page0" + pageId;
        } else if (pageId > 99) {
            selectedPage = "page" + pageId;
        } else {
            selectedPage = "page00" + pageId;
        }
        return selectedPage;
    }

    // Strips the extension and prefix, then reads the three-digit number at the end.
    public static int getFileNumber(Context context, String fileName) {
        // Drops the last four characters as the extension, so names need a four-character
        // extension such as a dot and three letters. Every occurrence of the prefix string is
        // removed, not just a leading one.
        String name = fileName.substring(0, fileName.length() - 4).replace(context.getString(R.string.file_name_prefix), "");
        // A remainder shorter than three characters throws StringIndexOutOfBoundsException. A
        // remainder ending in 007 gives 7, and 000 gives 0 after the "00" strip. Non-digit text
        // makes Integer.valueOf throw NumberFormatException.
        String number = name.substring(name.length() - 3);
        if (number.startsWith("00")) {
            number = number.substring(2);
        } else if (number.startsWith("0")) {
            number = number.substring(1);
        }
        return Integer.valueOf(number);
    }

    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. finishAffinity
     * closes this task's activities, then MainActivity starts again in a fresh task because of
     * NEW_TASK combined with CLEAR_TASK.
     */
    public static void restartApp(Context context) {
        ((MainActivity) context).finishAffinity();
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * getIdentifier returns 0 when no drawable has that name in this package.
     */
    public static int getDrawableId(Context context,String pageName) {
        return context.getResources().getIdentifier(pageName
                , "drawable", context.getPackageName());
    }

    /**
     * The time is normalised the same way as in getTodayStart, so equality means the same local
     * date. Other days show as day/month with the zero-based Calendar.MONTH shifted up by one, so
     * the fifth of March gives "5/3". A null time throws NullPointerException when unboxed.
     */
    public static String formatDateLabel(Context context, Long time) {

        String title = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Long todayStart = getTodayStart().getTimeInMillis();
        if (todayStart.compareTo(calendar.getTimeInMillis()) == 0) {
            // same day
            title = LocaleContexts.getLocalizedString(context,R.string.action_today);
        } else {
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            title = day+"/"+String.valueOf(calendar.get(Calendar.MONTH)+1);
        }
        return title;
    }

    /**
     * Gives 00:00 UTC of today's local date, built the same way as getYesterdayStart.
     */
    public static Calendar getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new Date().getTime());
        calendar.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    /**
     * Only the hour of day is normalised; minutes, seconds and milliseconds stay as given. Each
     * step adds one day, so the list runs from the start day to the last day not after endDate. A
     * start at 10:15 on day 1 and an end at 10:15 on day 3 give three entries, while an end at
     * 09:00 on day 3 gives two. A start later than the end gives an empty list.
     */
    public static ArrayList<Long> getDatesBetween(
            long startDateInMilliseconds, long endDateInMilliseconds)
    {
        ArrayList<Long> dates = new ArrayList();
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(startDateInMilliseconds);
        date.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endDateInMilliseconds);
        endDate.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());

        // Equal calendars return a one-entry list at once; the loop would produce the same single
        // entry.
        if(date.equals(endDate)){
            dates.add(date.getTimeInMillis());
            return dates;
        }
        while ((date.after(endDate)) == false) {
            dates.add(date.getTimeInMillis());
            date.add(Calendar.DATE, 1);
        }
        return dates;
    }


    /**
     * The work runs on a new plain thread, and callback.onResult is called on that thread rather
     * than the main thread, so UI changes in the callback have to be posted back. Sura id 1 gets
     * the bare text. Any other sura except number 9 gets the full basmala line before its first
     * aya.
     */
    public static void buildShareTextAsync(final Context context, final Aya2 aya, final SpannableCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ayaText = "";
                if(aya.getSuraId() != 1){
                    // no basmala prefix for sura 9
                    if(aya.getSuraNumber() != 9) {
                        if(aya.getAyaNumber() == 1) {
                            ayaText = context.getString(R.string.action_bismi_full);
                            ayaText = ayaText + System.getProperty("line.separator") + aya.getText();
                        } else {
                            ayaText = aya.getText();
                        }
                    }else{
                        ayaText = aya.getText();
                    }
                }else{
                    if(aya.getSuraId() == 1){
                        ayaText = aya.getText();
                    }
                }

                String label = context.getString(R.string.action_sura) + " " + QuranUtils.toArabicDigits(String.valueOf(aya.getAyaNumber())) + " " + context.getString(R.string.action_aya);

                String text = ayaText + "  " + label;
                // labelLength is one more than the label's length, and the span starts at
                // text.length() - labelLength + 1, which equals text.length() - label.length().
                // The span therefore covers exactly the label and not the two spaces before it.
                int labelLength = label.length() + 1;
                Spannable spannable = new SpannableString(text);
                ColoredLabelSpan labelSpan = new ColoredLabelSpan(context, context.getResources().getColor(R.color.colorAccent), label);
                labelSpan.setMode(0);
                spannable.setSpan(labelSpan, text.length() - labelLength + 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                callback.onResult(spannable);
            }
        }).start();
    }

    /**
     * Returns whether ayaId appears in the integer array R.array.reminder_periods, boxing the
     * values into a list first so contains can be used.
     */
    public static boolean isSajdaAya(Context context,int ayaId) {
        int[] items = context.getResources().getIntArray(R.array.reminder_periods);

        if(items != null) {
            List<Integer> sajdaAyas = new ArrayList<>(items.length);

            for (int i : items) {
                sajdaAyas.add(i);
            }

            return sajdaAyas.contains(ayaId);
        }
        return false;

    }
    /**
     * Stores the aya first, then asks khatmaManager to refresh with the given context.
     */
    public static void setPreferenceAndRefresh(Context context,KhatmaManager khatmaManager,int ayaId){
        AppSettings.setLastAya(ayaId);
        khatmaManager.refreshState(context);
    }

    /**
     * The placeholder entry has value 0 and the localized set-target title.
     */
    public static WerdItem createDefaultItem(Context context) {
        return new SpinnerItem(0, LocaleContexts.getLocalizedString(context, R.string.action_set_target));
    }

    /**
     * Remainders 1 and 5 give 1, 2 and 6 give 2, 3 and 7 give 3, and 0 and 4 give 4, so 12 gives
     * 4. 240 is overridden to 8 even though 240 % 8 is 0. Negative positions leave a negative
     * remainder that matches none of the tests and keep the default 1.
     */
    public static int getQuarterSlotCount(int quarterViewPosition) {
        // slot count follows the quarter's position within its group of 8
        int slotCount = 1; int remainder = quarterViewPosition % 8;
        if((remainder == 1) || remainder == 5)slotCount = 1;
        if((remainder == 3) || remainder == 7)slotCount = 3;
        if((remainder == 2) || remainder == 6)slotCount = 2;
        if((remainder == 0) || remainder == 4)slotCount = 4;
        if(quarterViewPosition == 240)slotCount = 8;
        return slotCount;
    }

    /**
     * The launcher must already be registered by the caller's activity or fragment; its result
     * callback receives the outcome.
     */
    private static void startActivityWithLauncher(Intent intent, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(intent);
    }

    public static void showToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_LONG).show();
    }


    /**
     * Opens the system screen for granting this package the draw-over-other-apps permission, the
     * same permission that hasRequiredPermissions checks with Settings.canDrawOverlays.
     */
    public static void requestOverlayPermission(AppCompatActivity activity, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:"+activity.getPackageName()));
        startActivityWithLauncher(intent, launcher);
    }

    /**
     * Converts only when the app language is Arabic. Each ASCII digit maps to its Arabic-Indic
     * counterpart, and the order of the replaces does not matter because no replacement is itself
     * an ASCII digit. Other characters pass through unchanged.
     */
    public static String toArabicDigits(String word) {
        if( AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            return word.replace("1", "١").replace("2", "٢").replace("3", "٣")
                    .replace("4", "٤").replace("5", "٥").replace("6", "٦")
                    .replace("7", "٧").replace("8", "٨").replace("9", "٩")
                    .replace("0", "٠");
        }
        return word;
    }


    /**
     * Juz for a quarter position counted from 0: 0 to 7 give 1, 8 to 15 give 2 and 239 gives 30.
     * Every branch reduces to quarterIndex / 8 + 1, and 240 returns 30 directly.
     */
    public static int getJuzIndex(int quarterIndex) {
        int hizb = 0;
        int quartersPerHizb = 4;
        int maxJuzCount = 30;
        int maxHizbCount = 60;

        if (quarterIndex == maxHizbCount * quartersPerHizb) {
            return maxJuzCount;
        }

        int remainder = quarterIndex % (quartersPerHizb * 2);

        switch (remainder) {
            case 1:
            case 5:
                hizb = (quarterIndex - 1) / quartersPerHizb + 1;
                break;
            case 2:
            case 6:
                hizb = (quarterIndex - 2) / quartersPerHizb + 1;
                break;
            case 3:
            case 7:
                hizb = (quarterIndex - 3) / quartersPerHizb + 1;
                break;
            case 0:
            case 4:
                hizb = quarterIndex / quartersPerHizb + 1;
                break;
            default:
                hizb = 1;
                break;
        }

        // Turns the hizb into a juz as the ceiling of hizb / 2: hizb 3 and hizb 4 both give 2.
        // Position 9 therefore has remainder 1, hizb (9 - 1) / 4 + 1 = 3, and juz 2.
        return hizb % 2 == 0 ? hizb / 2 : ((hizb - 1) / 2) + 1;
    }


    /**
     * Joins the localized juz word and the index from getJuzIndex, which counts positions from 0.
     */
    public static String getJuzLabel(int quarterViewPosition, Context context) {
        int index = QuranUtils.getJuzIndex(quarterViewPosition);
        String juzLabel = LocaleContexts.getLocalizedString(context, R.string.action_juz2) + " " + QuranUtils.toArabicDigits(String.valueOf(index));
        return juzLabel;
    }

    /**
     * Unlike getJuzIndex, positions here start at 1: 1 to 4 give 1, 5 to 8 give 2 and 240 gives
     * 60. Every branch reduces to (quarter - 1) / 4 + 1. 241 returns 60 directly, and 0 gives 1
     * because int division truncates toward zero.
     */
    public static int getHizbIndex(int quarter) {
        int hizb = 0;
        int quartersPerHizb = 4;
        int maxHizbCount = 60;

        int quarterIndex = quarter - 1;

        if (quarterIndex == maxHizbCount * quartersPerHizb) {
            return maxHizbCount;
        }

        int remainder = quarterIndex % (quartersPerHizb * 2);

        switch (remainder) {
            case 1:
            case 5:
                hizb = (quarterIndex - 1) / quartersPerHizb + 1;
                break;
            case 2:
            case 6:
                hizb = (quarterIndex - 2) / quartersPerHizb + 1;
                break;
            case 3:
            case 7:
                hizb = (quarterIndex - 3) / quartersPerHizb + 1;
                break;
            case 0:
            case 4:
            default:
                hizb = quarterIndex / quartersPerHizb + 1;
                break;
        }

        return hizb;
    }


    /**
     * Pads the number to three characters: 1 gives "001" and 45 gives "045", while 114 and longer
     * numbers stay as they are.
     */
    public static String padThreeDigits(SuraInfo sura) {
        int len = String.valueOf(sura.getNumber()).trim().length();
        String formatted = "" + sura.getNumber();
        if ( len == 1) {
            formatted = "00" + sura.getNumber();
        } else if( len == 2){
            formatted = "0" + sura.getNumber();
        } else if(len == 3) {
            formatted = "" + sura.getNumber();
        }
        return  formatted;
    }

    /**
     * For English, reads sys_suraNames_eng at number - 1, so sura numbers must start at 1 and stay
     * within the array. Arabic and every other language use sura.getName().
     */
    public static String getSurahName(Context context, SuraInfo sura){
        String formatted = "";
        if( AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            formatted = sura.getName();
        }else if(AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            String[] sys_suraNames_eng = context.getResources().getStringArray(R.array.sys_suraNames_eng);
            formatted = sys_suraNames_eng[sura.getNumber() - 1];
        }else{

            formatted =  sura.getName();
        }
        return formatted;
    }

    /**
     * Like getSurahName, but for English it indexes sys_juzNames_eng at number - 1, and any
     * language other than Arabic or English gives an empty string.
     */
    public static String getObbetroName(Context context,DownloadItem obbetro) {
        String formatted = "";
        if( AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            formatted = obbetro.getName();
        }else if(AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            String[] englishNames = context.getResources().getStringArray(R.array.sys_juzNames_eng);
            formatted = englishNames[obbetro.getNumber() - 1];
        }

        return formatted;
    }


    /**
     * Formats as full weekday name, two-digit day, short month name and year, in a Locale built
     * from the app language code.
     */
    public static String formatDate(Calendar date) {
        return new SimpleDateFormat("EEEE dd MMM yyyy", new Locale(AppSettings.getAppLanguage())).format(date.getTime());
    }

    /**
     * Adds day - 1 days, so 1 gives today, 7 gives six days from now and 0 gives yesterday.
     */
    public static String getDateAfterDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new Date().getTime());

        calendar.add(Calendar.DAY_OF_MONTH, day - 1);

        return QuranUtils.formatDate(calendar);
    }


    /**
     * Pairs names with types by index over the length of the types list. The names array must be
     * at least as long, or get throws IndexOutOfBoundsException; extra names are ignored.
     */
    public static ArrayList buildSurahPairs(Context context) {
        List<String> sys_suraNames   = loadSurahNames(context);
        List<String> sys_suraRevType = loadSurahTypes(context);

        ArrayList nameTypePairs = new ArrayList();

        for(int i=0; i < sys_suraRevType.size(); i++){
            nameTypePairs.add(new NameTypePair().
                    setName(sys_suraNames.get(i)).
                    setType((sys_suraRevType.get(i))));
        }
        return nameTypePairs;
    }
    private static List<String> loadSurahNames(Context context) {

        String[] names = context.getResources().getStringArray(R.array.sys_suraNames);
        List<String> namesList = new ArrayList<String>();
        for(int i=0; i< names.length; i++){
            namesList.add(names[i]);
        }
        return namesList;
    }

    private static List<String> loadSurahTypes(Context context) {

        String[] types = context.getResources().getStringArray(R.array.sys_suraRevType);
        List<String> typesList = new ArrayList<String>();
        for(int i=0; i< types.length; i++){
            typesList.add(types[i]);
        }
        return typesList;
    }
    /**
     * Uses parallel arrays: title i goes with value i parsed as an integer. sys_pages_val needs at
     * least as many entries as sys_pages, and each entry must be numeric, or the loop throws.
     */
    public static ArrayList<SpinnerItem> buildNamedIntItems(Context context) {
        ArrayList<SpinnerItem> spinnerItems;
        String[] titles	= context.getResources().getStringArray(R.array.sys_pages);
        String[] values	= context.getResources().getStringArray(R.array.sys_pages_val);
        spinnerItems = new ArrayList<SpinnerItem>();
        for(int i = 0 ; i < titles.length; i++) {
            SpinnerItem item = new SpinnerItem();
            item.setTitle(titles[i]).setValue(Integer.valueOf(values[i]));
            spinnerItems.add(item);
        }
        return spinnerItems;
    }
}
