package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.quran.reader.PlayerBaseFragment;
import islamic.apps923.quaran_ayat.model.bean.BaseSearchItem;
import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import search.AyaSearchItem;

/**
 * The search screen as the drawer opens it: typing a phrase lists its ayas under a header with
 * their count, and a tap opens the reader at the aya.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Before
    public void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ObbetroDownloadService.class),
                new ComponentName(app, ObbetroDownloadService.class),
                Robolectric.buildService(ObbetroDownloadService.class).create().get().onBind(new Intent()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, Audio_Service.class),
                new ComponentName(app, Audio_Service.class),
                Robolectric.buildService(Audio_Service.class).create().get().onBind(new Intent()));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void typedWordListsItsAyasAndOpensOne() {
        Prefs.putString("DISPLAY_TYPE", "3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showSearchFragment();
        idle();
        QuranSearchFragment screen = (QuranSearchFragment) activity.getCurrentFragment();

        screen.binding.panel.searchInput.setText("ٱلۡحَمۡدُ لِلَّهِ رَبِّ");
        idle();

        assertEquals(7, screen.adapter.getItemCount());
        BaseSearchItem header = (BaseSearchItem) screen.adapter.getItems().get(0);
        assertEquals("AyaHeaderType", header.getSearchItemType());
        assertEquals("6", header.getSearchItemHeaderValue());
        assertEquals(2, ((AyaSearchItem) screen.adapter.getItems().get(1)).getAyaId());

        RecyclerView.ViewHolder row = screen.adapter.createViewHolder(screen.binding.recyclerView, 0);
        screen.adapter.bindViewHolder(row, 1);
        row.itemView.performClick();
        idle();

        assertTrue(activity.getCurrentFragment() instanceof PlayerBaseFragment);
        Bundle arguments = activity.getCurrentFragment().getArguments();
        assertEquals(1, arguments.getInt("SOURCE_SEARCH_SURA"));
        assertEquals(2, arguments.getInt("SOURCE_SEARCH_AYA_IN_SURA"));
    }
}
