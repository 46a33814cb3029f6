/*
 * Plays real wav files through Audio_Service under Robolectric, with PacedAudioTrack installed as
 * a shadow, and checks the order in which ayat play. The first test follows highlight-move events
 * through a four-ayah sura. The second lays out files for 1:7, the basmala and 2:1 to 2:2, then
 * records which file the player has loaded. Both loops advance the main looper in 5 ms steps with
 * short real sleeps, give up after 30 s of wall time, and stop playback before asserting.
 */
package islamic.apps923.quaran_ayat.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.audio_player.models.PlayerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import islamic.apps923.quaran_ayat.launcher.PacedAudioTrack;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedAudioTrack.class)
public class AudioServiceTest {
    /**
     * Filled from EventBus callbacks: each highlight-move event appends the ayah the service is on
     * at that moment.
     */
    public final List<Integer> highlighted = new ArrayList<>();
    private Audio_Service service;

    @Subscribe
    public void onPlayerEvent(PlayerEvent event) {
        if (event.getEventType().equals(Audio_Service.highlightMoveEvent)) {
            highlighted.add(service.ayah);
        }
    }

    @Test
    public void playAdvancesAyahByAyahThroughADownloadedSura() throws Exception {
        // Sura 112 (4 ayat) of reader 1, downloaded.
        PlayerControlsTest.download112(1, "alafasy");
        service = Robolectric.buildService(Audio_Service.class).create().get();
        EventBus.getDefault().register(this);
        PlayerControlsTest.play112(service, 4);
        assertTrue(service.isPlaying());
        // A wall-clock deadline. The loop ends once four highlights have arrived or 30 s have
        // passed, and the assertion then reports any shortfall.
        long end = System.currentTimeMillis() + 30000;
        while (highlighted.size() < 4 && System.currentTimeMillis() < end) {
            // ExoPlayer's playback thread runs on the clock the main looper advances.
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
        EventBus.getDefault().unregister(this);
        service.stopPlayback();

        // subList stops at four entries, so highlight events after the fourth do not fail the
        // test. Fewer than four leave a shorter list, which does fail.
        assertEquals(List.of(1, 2, 3, 4), highlighted.subList(0, Math.min(4, highlighted.size())));
    }

    /**
     * Past al-Fatiha's last ayah the player recites the basmala (1:1, before every sura but 1 and 9),
     * then al-Baqara from its own first ayah on.
     */
    @Test
    public void crossingIntoTheNextSuraPlaysTheBasmalaThenItsAyat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each path gets the same short wav copied to the audio directory as 1/<sura>/<ayah>.wav,
        // matching reciter 1 set below. For example, "2/1" becomes .../1/2/1.wav. Only which path
        // plays matters, not the sound.
        for (String file : new String[]{"1/7", "1/1", "2/1", "2/2"}) {
            File target = new File(QuranUtils.getAudioDirectoryPath(app) + "1/" + file + ".wav");
            target.getParentFile().mkdirs();
            Files.copy(new File("stubs/server/files/audio/alafasy/112001.wav").toPath(), target.toPath());
        }
        service = Robolectric.buildService(Audio_Service.class).create().get();
        // Sura 1 with minimum, maximum and current ayah all 7 starts playback at al-Fatiha's last
        // ayah.
        service.setSurah(1);
        service.setMinAyah(7);
        service.setMaxAyah(7);
        service.setAyah(7);
        service.setReciter(1);

        // The service is started by delivering its pause-aya action string. The loop below then
        // records the file the player moves to.
        service.onStartCommand(new Intent(app, Audio_Service.class).setAction(app.getString(R.string.pauseAyaAction)), 0, 1);
        List<String> played = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (!played.contains("2/2.wav") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
            // The last 7 characters of the current item's path name the sura and ayah; for
            // example, .../1/1/7.wav gives 1/7.wav. While the player is null the path is empty and
            // nothing is recorded.
            String path = service.player == null ? "" : service.player.getCurrentMediaItem().localConfiguration.uri.getPath();
            String file = path.substring(Math.max(0, path.length() - 7));
            // A file is added only when it differs from the last one recorded, so polling the same
            // item many times logs it once.
            if (!path.isEmpty() && (played.isEmpty() || !played.get(played.size() - 1).equals(file))) {
                played.add(file);
            }
        }
        service.stopPlayback();

        // Exact order: the basmala 1/1 sits between al-Fatiha's last ayah and al-Baqara's first.
        assertEquals(List.of("1/7.wav", "1/1.wav", "2/1.wav", "2/2.wav"), played);
    }
}
