/*
 * Builds a fresh MainActivity for each test, writes the state a screen reads (prefs, werd rows,
 * favourite rows), opens that screen through the activity's show method and checks its bound views
 * or adapter. After each show call or click, the main looper is idled so fragment transactions and
 * posted work finish before the assertions. Rows are tapped by creating and binding a view holder
 * directly and clicking its item view. The werd helper builds page-method records for the chart
 * test.
 */
package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import app.dao.DbAccess;
import app.entity.FavoriteRecord;
import app.entity.WerdRecord;
import app.quran.prefs.QuranUtils;
import app.store.ObbetroStore;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.model.local.Database.RunTimeDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base.ObbetroDb;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

/**
 * The drawer screens of the tafseer list, the bookmarks, the progress chart and the favourites,
 * opened in MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {

    @Before
    public void bindServices() {
        // Runs before each test so TestApp's services exist before MainActivity is built.
        TestApp.bindServices();
    }

    private void idle() {
        // Runs all main-looper tasks due within the next two seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Date is a day start in milliseconds, and read over target gives that record's completion,
     * e.g. 5 and 10 give 50%.
     */
    private WerdRecord werd(long date, long read, long target) {
        WerdRecord record = new WerdRecord();
        record.setMethod("SETTINGS_KHATMA_METHOD_PAGE");
        record.setDate(date);
        record.setAmountRead(read);
        record.setTarget(target);
        return record;
    }

    /**
     * The tafseer screen lists one row per commentary of ObbetroDb; a tap on a row chooses it.
     */
    @Test
    public void tafseerScreenListsEachCommentary() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showObbetroFragment();
        idle();

        ObbetroFragment screen = (ObbetroFragment) activity.getCurrentFragment();
        RecyclerView list = screen.binding.recyclerView;
        // The expected row count comes from ObbetroDb's own types, and is also asserted to be 6.
        int commentaries = ObbetroDb.getInstance(activity).obbetroDao().getTypes().size();
        assertEquals(6, commentaries);
        assertEquals(commentaries, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // Binding position 2, the third row, and tapping it selects commentary number 3.
        list.getAdapter().bindViewHolder(row, 2);
        row.itemView.performClick();
        assertEquals(3, ObbetroStore.getSelected(activity).getNumber());
    }

    /**
     * With no aya in the first bookmark slot, the second slot still shows its aya.
     */
    @Test
    public void secondBookmarkShowsWhenTheFirstIsMissing() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // LAST_AYA 0 leaves the first slot empty while PREV_LAST_AYA 5 fills the second; both are
        // written after setup and before the bookmark screen reads them.
        Prefs.putInt("LAST_AYA", 0);
        Prefs.putInt("PREV_LAST_AYA", 5);
        activity.showBookmarkFragment();
        idle();

        BookmarkFragment bookmarks = (BookmarkFragment) activity.getCurrentFragment();
        // Idling alone does not run work on other threads, so the loop also sleeps 50 ms per round
        // and gives up after 50 rounds instead of hanging.
        for (int i = 0; i < 50 && bookmarks.binding.translationText.length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        // The empty first slot leaves ayaText blank, while translationText is expected to carry
        // the second slot's content.
        assertEquals(0, bookmarks.binding.ayaText.length());
        assertTrue(bookmarks.binding.translationText.length() > 0);
    }

    /**
     * Recorded days get bars of their completion percent, and drawing the chart keeps every werd
     * row, also the older rows of a day.
     */
    @Test
    public void chartShowsRecordedDaysAndKeepsWerdRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Both dates are day starts counted back from today's start; the install day is set to the
        // older one, so the chart spans three days.
        Calendar day = QuranUtils.getTodayStart();
        day.add(Calendar.DATE, -1);
        long yesterday = day.getTimeInMillis();
        day.add(Calendar.DATE, -1);
        long twoDaysAgo = day.getTimeInMillis();
        Prefs.putLong("APP_INSTALL_DAY_DEF_ZONE", twoDaysAgo);
        DbAccess.insertWerd(activity, werd(yesterday, 5, 10));
        DbAccess.insertWerd(activity, werd(twoDaysAgo, 2, 4));
        DbAccess.insertWerd(activity, werd(twoDaysAgo, 4, 4));

        activity.showChartFragment();
        idle();

        ChartFragment chart = (ChartFragment) activity.getCurrentFragment();
        BarDataSet bars = (BarDataSet) chart.chartBinding.barChart.getData().getDataSets().get(0);
        // Entry 1 is yesterday (5 of 10 = 50) and entry 2 is two days ago (4 of 4 = 100, the later
        // row; 2 of 4 would be 50, and both summed, 6 of 8, would be 75), so the entries run back
        // from today.
        assertEquals(3, bars.getEntryCount());
        assertEquals(50f, bars.getEntryForIndex(1).getY(), 0.01f);
        assertEquals(100f, bars.getEntryForIndex(2).getY(), 0.01f);
        // Counted after the chart is drawn: both of the older day's rows remain.
        assertEquals(1, DbAccess.getWerdsByDate(activity, yesterday).size());
        assertEquals(2, DbAccess.getWerdsByDate(activity, twoDaysAgo).size());
    }

    /**
     * The home screen lists the favourites with their sura names; a row tap opens the reader at
     * its aya, and the clear button empties the list behind its question, showing the empty view.
     */
    @Test
    public void homeListsFavouritesOpensOneAndClears() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Favourites for aya ids 2 and 100 go straight into RunTimeDb, with an empty note, before
        // the home screen loads.
        for (int ayaId : new int[]{2, 100}) {
            FavoriteRecord favorite = new FavoriteRecord();
            favorite.setAyaUnique(ayaId);
            favorite.setNote("");
            RunTimeDb.getInstance(activity).getRunTimeDao().insertFavorite(favorite);
        }
        activity.showHomeFragment();
        idle();

        View screen = activity.getCurrentFragment().getView();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The holder is built with position 1's own view type so it matches that row's layout;
        // position 1 is aya 100, as the reader's argument shows below.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        String suraLine = ((TextView) row.itemView.findViewById(R.id.fav_text_third)).getText().toString();
        // The message argument reports the actual line if it lacks the expected sura name.
        assertTrue(suraLine, suraLine.contains("البقرة"));
        row.itemView.findViewById(R.id.fav_panel_e).performClick();
        idle();
        assertEquals(100, activity.getCurrentFragment().getArguments().getInt("SOURCE_FAVORITE_AYA"));

        // The tap moved to the reader, so home is shown again and its new view is fetched before
        // clearing.
        activity.showHomeFragment();
        idle();
        screen = activity.getCurrentFragment().getView();
        screen.findViewById(R.id.clearAllButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, DbAccess.getAllFavorites(activity).size());
        // The empty view is checked on the same view where the clear ran.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyPanel).getVisibility());
    }
}
