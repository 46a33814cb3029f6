/*
 * Opens MainActivity with DISPLAY_TYPE "3" and checks the page reader. It covers the rows of page
 * 1, jumps from the jump dialog to a sura and aya or to a sura alone, and saving the last-read aya
 * from the bar. openReader makes the player and download services bindable before building the
 * activity, then idles two seconds so the pages load. The tests then read QuranPageFragment's
 * adapter, view model and binding. In them getSelectedPosition is the page number and adapter
 * index = page − 1.
 */
package app.quran.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import adapters.QuranListAdapter;
import app.quran.model.Aya2;
import app.quran.model.Page;
import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import items.SuraHeaderItem;
import modules.general.ui.utils.GUI.CustomSpinner;

/**
 * The page reader (display type "3", ayas as rows) as MainActivity opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {

    /**
     * Creates the service through Robolectric and takes the binder its onBind returns. It
     * registers that binder with the shadow application, so a bindService call for an intent to
     * this service connects to it.
     */
    private void bindable(Class<? extends Service> service) {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(service).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), binder);
    }

    /**
     * DISPLAY_TYPE is written before the activity is built, so the reader it opens follows this
     * value.
     */
    private MainActivity openReader() {
        Prefs.putString("DISPLAY_TYPE", "3");
        // MainActivity binds the player and the tafseer download services as it resumes.
        bindable(Audio_Service.class);
        bindable(ObbetroDownloadService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        // Advances the main looper's clock by two seconds, running every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * With nothing read yet the reader opens at page 1 and shows Al-Fatiha: its title and 7 ayas.
     */
    @Test
    public void pageReaderShowsTheFirstPagesAyas() {
        QuranPageFragment reader = openReader().getQuranPageFragment();

        // One pager item per page, 604 in all, with page 1 selected.
        assertEquals(604, reader.adapter.getItemCount());
        assertEquals(1, reader.viewModel.getSelectedPosition());
        RecyclerView rows = reader.binding.horizontalList.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.recyclerView);
        QuranListAdapter page = (QuranListAdapter) rows.getAdapter();
        // Page 1 holds 8 rows: the sura header for sura 1, then ayas with global ids 1 to 7.
        assertEquals(8, page.getItemCount());
        assertEquals(1, ((SuraHeaderItem) page.getItems().get(0)).getSuraNo());
        assertEquals(1, ((Aya2) page.getItems().get(1)).getAyaId().intValue());
        assertEquals(7, ((Aya2) page.getItems().get(7)).getAyaId().intValue());
    }

    /**
     * Picking sura 2, aya 5 in the jump dialog brings page 2 up with that aya marked.
     */
    @Test
    public void jumpDialogGoesToTheSuraAndAya() {
        MainActivity activity = openReader();
        activity.onJumpClicked();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CustomSpinner) dialog.findViewById(R.id.surahSpinner)).setSelectedObject(2);
        ((CustomSpinner) dialog.findViewById(R.id.ayaSpinner)).setSelectedObject(5);
        dialog.findViewById(R.id.jumpLayout).performClick();
        idle();

        QuranPageFragment reader = activity.getQuranPageFragment();
        // Sura 2, aya 5 is global aya 12 (7 ayas of Al-Fatiha + 5). It lies on page 2, which is
        // adapter index 1.
        assertEquals(2, reader.viewModel.getSelectedPosition());
        Aya2 marked = ((Page) reader.adapter.getItems().get(1)).getSelectedAya();
        assertEquals(12, marked.getAyaId().intValue());
        assertEquals(MarkType.jump, marked.getMarkType());
        // The saved last-read aya is 8, global id of 2:1 and the first aya of the shown page, not
        // the picked aya 12.
        assertEquals(8, AppSettings.getLastReadAya());
    }

    /**
     * A sura picked without an aya opens at the sura's first aya.
     */
    @Test
    public void jumpDialogGoesToASurasStart() {
        MainActivity activity = openReader();
        activity.onJumpClicked();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CustomSpinner) dialog.findViewById(R.id.surahSpinner)).setSelectedObject(3);
        dialog.findViewById(R.id.jumpLayout).performClick();
        idle();

        QuranPageFragment reader = activity.getQuranPageFragment();
        // Sura 3 opens at page 50 (index 49) on global aya 294 = 7 + 286 + 1, that is 3:1.
        assertEquals(50, reader.viewModel.getSelectedPosition());
        assertEquals(294, ((Page) reader.adapter.getItems().get(49)).getSelectedAya().getAyaId().intValue());
    }

    /**
     * Saving from the bar stores the shown page's first aya as LAST_AYA and keeps the old one as
     * PREV_LAST_AYA.
     */
    @Test
    public void savingTheLastReadAyaKeepsThePreviousOne() {
        // LAST_AYA is 1, but the reader opens on page 2, the page of aya 8 given through
        // setLastFirstAyaUserRead.
        AppSettings.setLastAya(1);
        AppSettings.setLastFirstAyaUserRead(8);
        MainActivity activity = openReader();
        assertEquals(2, activity.getQuranPageFragment().viewModel.getSelectedPosition());

        // Saving moves 8 into LAST_AYA and the former 1 into PREV_LAST_AYA. It confirms with the
        // lastRead toast and records 8 as the last aya of today's werd.
        activity.onBookmarkClicked();
        idle();

        assertEquals(8, AppSettings.getLastAya());
        assertEquals(1, AppSettings.getPrevLastAya());
        assertEquals(activity.getString(R.string.lastRead), ShadowToast.getTextOfLatestToast());
        assertEquals(8, new KhatmaManager().getTodayWerd(activity).getLastAyaInDay());
    }
}
