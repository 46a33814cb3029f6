/*
 * Drives MainActivity under Robolectric to check the aya commentary dialog and the aya menu's
 * commentary entry. The first test copies a stub commentary database to the file path of the
 * commentary chosen by the OBBETRO preference. It then opens the bookmark screen and taps its
 * icon, first with that commentary and then with one that has no file. The second test builds
 * AyaMenuDialog directly and clicks its commentary row. Dialog contents appear only after the main
 * looper runs, so both tests idle it in short steps while polling.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.quran.data.AyaRepository;
import app.obbetro.DownloadItem;
import app.store.ObbetroStore;
import dialogs.AyaMenuDialog;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

/**
 * The commentary dialog of an aya, opened from the bookmark screen's icon and the aya menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ObbetroDialogTest {

    /**
     * Clicks image_start, then polls up to 100 times until the latest dialog is an instance of the
     * wanted class. Each pass sleeps 20 ms of real time and advances the main looper by 100 ms. It
     * returns the latest dialog even if the wait runs out, so the caller's cast or lookup fails on
     * the wrong dialog rather than the test hanging.
     */
    private Dialog tapIcon(MainActivity activity, Class<?> shown) throws InterruptedException {
        activity.findViewById(R.id.image_start).performClick();
        for (int i = 0; i < 100 && !shown.isInstance(ShadowDialog.getLatestDialog()); i++) {
            Thread.sleep(20);
            // The sleep gives work off the main thread real time to finish, and idleFor runs
            // whatever that work posted back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return ShadowDialog.getLatestDialog();
    }

    @Before
    public void bindServices() {
        // Runs before every test, ahead of the activity being built in each test.
        TestApp.bindServices();
    }

    /**
     * With the chosen commentary downloaded, the dialog shows the aya and its commentary text; with
     * one that is not, the message names the commentary to download.
     */
    @Test
    public void showsTheChosenCommentaryOrWhatToDownload() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LAST_AYA 2 makes the dialog show the aya whose stub commentary text names aya 2 of sura
        // 1. OBBETRO 1 selects the commentary whose database is copied below.
        Prefs.putInt("LAST_AYA", 2);
        Prefs.putInt("OBBETRO", 1);
        // getSelected follows the OBBETRO value just written, so the stub lands exactly where
        // commentary 1 is looked up. mkdirs is needed because Files.copy does not create missing
        // parent directories.
        DownloadItem jalalayn = ObbetroStore.getSelected(activity);
        new File(jalalayn.getFilePath(activity)).getParentFile().mkdirs();
        Files.copy(new File("stubs/server/files/tafseer/Al_Jalalayn_English_db.db").toPath(),
                new File(jalalayn.getFilePath(activity)).toPath());
        // The two-second idle lets the bookmark fragment attach and lay out its image_start icon
        // before tapIcon clicks it.
        activity.showBookmarkFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = tapIcon(activity, ObbetroDialog.class);
        // The title is filled in after the dialog is shown, so this polls up to 50 times until
        // frontTitle has text.
        for (int i = 0; i < 50 && ((TextView) dialog.findViewById(R.id.frontTitle)).length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only the start of the title is checked, because the aya text may be followed by more.
        assertTrue(((TextView) dialog.findViewById(R.id.frontTitle)).getText().toString()
                .startsWith(AyaRepository.getAya(activity, 2).getText()));
        assertEquals("Sample commentary text for aya 2 of sura 1.", ((TextView) dialog.findViewById(R.id.obbetroText)).getText().toString());
        dialog.dismiss();

        // Commentary 2 has no file on disk, so the same icon shows an AlertDialog instead. Its
        // message is need_download followed by a space and that commentary's name.
        Prefs.putInt("OBBETRO", 2);
        Dialog message = tapIcon(activity, AlertDialog.class);
        assertEquals(activity.getString(R.string.need_download) + " تفسير البغوي",
                ((TextView) message.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * The aya menu's commentary item names the commentary to download when it has no text yet.
     */
    @Test
    public void ayaMenuNamesTheCommentaryToDownload() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Prefs.putInt("OBBETRO", 2);
        AyaMenuDialog menu = new AyaMenuDialog(activity);
        menu.setup(AyaRepository.getAya(activity, 2), -1);
        // The menu's content frame holds its ListView as the first child, which has no id to look
        // up.
        ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        // Position 3 is the commentary entry. With nothing downloaded, the answer arrives as a
        // toast rather than a dialog.
        list.performItemClick(null, 3, 3);
        assertEquals(activity.getString(R.string.need_download) + " تفسير البغوي", ShadowToast.getTextOfLatestToast());
    }
}
