/*
 * Drives MainActivity under Robolectric to the search fragment, types a phrase into its input,
 * then checks the adapter's rows and the fragment that a row tap leaves current. After each step
 * that posts work, the main looper is idled so the results and fragment transactions are in place
 * before the assertions. The display type is written to Prefs before the activity is built, so
 * setup already reads it.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.quran.reader.PlayerBaseFragment;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import search.AyaSearchItem;

/**
 * The search screen as the drawer opens it: typing a phrase lists its ayas under a header with
 * their count, and a tap opens the reader at the aya.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    /**
     * Runs before the test, so whatever TestApp.bindServices sets up exists before MainActivity is
     * built.
     */
    @Before
    public void bindServices() {
        TestApp.bindServices();
    }

    private void idle() {
        // Moves the paused main looper's clock forward two seconds and runs every task due within
        // that window, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void typedWordListsItsAyasAndOpensOne() {
        // Written before buildActivity so the activity's setup reads this display type; the
        // value's meaning is not shown here.
        Prefs.putString("DISPLAY_TYPE", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showSearchFragment();
        idle();
        QuranSearchFragment screen = (QuranSearchFragment) activity.getCurrentFragment();

        // Setting the text starts the search, but the rows are only checked after idling.
        screen.binding.panel.searchInput.setText("ٱلۡحَمۡدُ لِلَّهِ رَبِّ");
        idle();

        // Seven rows are one header plus six aya rows, which matches the header's count value "6".
        assertEquals(7, screen.adapter.getItemCount());
        BaseSearchItem header = (BaseSearchItem) screen.adapter.getItems().get(0);
        assertEquals("AyaHeaderType", header.getSearchItemType());
        assertEquals("6", header.getSearchItemHeaderValue());
        assertEquals(2, ((AyaSearchItem) screen.adapter.getItems().get(1)).getAyaId());

        // A holder is created and bound directly for position 1, the first result (aya id 2), so
        // the click reaches that row's listener without waiting for a layout pass.
        RecyclerView.ViewHolder row = screen.adapter.createViewHolder(screen.binding.recyclerView, 0);
        screen.adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        idle();

        assertTrue(activity.getCurrentFragment() instanceof PlayerBaseFragment);
        Bundle arguments = activity.getCurrentFragment().getArguments();
        // Aya id 2 opens as sura 1, aya 2 within the sura.
        assertEquals(1, arguments.getInt("SOURCE_SEARCH_SURA"));
        assertEquals(2, arguments.getInt("SOURCE_SEARCH_AYA_IN_SURA"));
    }
}
