/*
 * Robolectric tests for sura downloading and deletion. A download is started through
 * PlayerDownloadService.startDownload against a local file server, and its files are checked byte
 * for byte. A delete from the reader's panel, once confirmed, leaves the sura folder empty.
 */
package islamic.apps923.quaran_ayat.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Locale;
import java.nio.file.Files;

import app.quran.data.AyaRepository;
import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.custom_views.PlayerDownload.PlayerDownloadView;
import readers.ReaderRepository;
import server.FileServer;
import sources.TranslationSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerDownloadServiceTest {

    @Test
    public void downloadsEveryAyahOfASuraFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Serves stubs/server/files on a free port. The reader's URL points at its /audio/ path.
        HttpServer server = FileServer.start(0, new File("stubs/server/files"));
        TranslationSource reader = ReaderRepository.getReader(app, 1);
        reader.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/audio/");
        // Built but not created, because the activity only serves as the context for
        // startDownload.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();

        PlayerDownloadService.startDownload(activity, QuranUtils.getAudioDirectoryPath(app), reader, AyaRepository.getSura(app, 112));
        ServiceController<PlayerDownloadService> controller = Robolectric.buildService(PlayerDownloadService.class).create();
        Intent intent;
        int startId = 0;
        // Delivers each queued start intent to one created service instance, with increasing start
        // ids.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        long end = System.currentTimeMillis() + 20000;
        // isReady stays true while the download runs. The looper is pumped until it ends or 20 s
        // pass.
        while (PlayerDownloadService.isReady() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        server.stop(0);

        assertFalse(PlayerDownloadService.isReady());
        // Each ayah must match its source byte for byte. Ayah 1 is audio/alafasy/112001.wav, saved
        // as <audio dir>1/112/1.wav.
        for (int aya = 1; aya <= 4; aya++) {
            assertArrayEquals(Files.readAllBytes(new File(String.format(Locale.ROOT, "stubs/server/files/audio/alafasy/112%03d.wav", aya)).toPath()),
                    Files.readAllBytes(new File(QuranUtils.getAudioDirectoryPath(app) + "1/112/" + aya + ".wav").toPath()));
        }
    }

    @Test
    public void deletesADownloadedSuraAfterConfirmation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File suraFolder = new File(QuranUtils.getAudioDirectoryPath(app) + "1/112");
        suraFolder.mkdirs();
        // Four one-byte files stand in as reader 1's sura 112.
        for (int aya = 1; aya <= 4; aya++) {
            Files.write(new File(suraFolder, aya + ".wav").toPath(), new byte[]{1});
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        PlayerDownloadView view = new PlayerDownloadView(activity, null);
        // Points the panel at sura 112 and reader 1, so delete targets that folder.
        view.updateSelection(112, 1);

        // icon_two asks for confirmation, and the dialog's positive button performs the delete.
        view.findViewById(R.id.icon_two).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        File[] left = suraFolder.listFiles();
        // Passes if the folder is gone or empty.
        assertTrue(left == null || left.length == 0);
    }
}
