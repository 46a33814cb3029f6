/*
 * Checks ObbetroStore against a bare Application, with no activity involved. Prefs is built by
 * hand and tafseer 6 is selected. The aya's tafseer text is expected to be null until the selected
 * item's database is copied from the stub folder to that item's file path. Prefs must exist before
 * putInt and before any store call reads the selection.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.obbetro.DownloadItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObbetroStoreTest {

    /**
     * The selected tafseer's text of an aya shows once its file is downloaded, not before.
     */
    @Test
    public void tafseerTextOfSelectedTafseer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The plain android.app.Application set by @Config does not initialise Prefs, so it is
        // built here, using the package name as the preference file name.
        new Prefs.Builder().setContext(app).setMode(0).setPrefsName(app.getPackageName())
                .setUseDefaultSharedPreference(false).build();
        Prefs.putInt("OBBETRO", 6);
        Aya2 aya = AyaRepository.getAya(app, 2, 5);
        assertNull(ObbetroStore.getObbetroText(app, aya));

        DownloadItem selected = ObbetroStore.getSelected(app);
        assertEquals(6, ObbetroStore.getAll(app).size());
        // Only the URL, a local stub address, is checked; the file itself comes from a local copy.
        assertEquals("http://127.0.0.1:8765/tafseer/Waseet_db.db", selected.getUrl(app));
        // Files.copy fails if the parent directory is missing, so it is created first; the copy
        // also fails if the target already exists.
        new File(selected.getFilePath(app)).getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/files/tafseer/Waseet_db.db"), Paths.get(selected.getFilePath(app)));
        assertEquals("نص تفسير تجريبي للآية 5 من سورة 2.", ObbetroStore.getObbetroText(app, aya).getText());
    }
}
