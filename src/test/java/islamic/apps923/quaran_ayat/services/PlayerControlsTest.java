/*
 * Robolectric tests that drive the recitation service, Audio_Service, through its notification
 * buttons, the reader's panel (PlayerDownloadView), the repeat and link dialogs, and the download
 * service. Most tests first copy sura 112's sample audio into the app's audio folder, then build
 * the service. They register its binder, and the download service's, with the shadow application
 * before MainActivity is built, so the activity binds to these instances. The tests then pump the
 * main looper. The `service` field and the `highlighted` list are shared between a test and the
 * EventBus subscriber. The static repeat and range counts are shared across tests and are reset
 * after each one.
 */
package islamic.apps923.quaran_ayat.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.audio_player.models.PlayerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;
import org.robolectric.android.controller.ServiceController;

import app.dialog.AudioDownloadDialog;
import app.quran.data.AyaRepository;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.launcher.PacedAudioTrack;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.custom_views.PlayerDownload.PlayerDownloadView;
import modules.general.ui.utils.GUI.CustomSpinner;
import readers.ReaderRepository;
import server.FileServer;
import sources.TranslationSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PacedAudioTrack.class)
public class PlayerControlsTest {
    /**
     * Ayah numbers in the order they were highlighted. Entries arrive only while the test is
     * registered on EventBus, and tests read the list after playUntil.
     */
    public final List<Integer> highlighted = new ArrayList<>();
    /**
     * Set by each test before binding or playing. onPlayerEvent reads it, so a test registers on
     * EventBus only after assigning it.
     */
    private Audio_Service service;

    @Subscribe
    public void onPlayerEvent(PlayerEvent event) {
        // The same ayah highlighted twice in a row counts once.
        if (event.getEventType().equals(Audio_Service.highlightMoveEvent)
                && (highlighted.isEmpty() || highlighted.get(highlighted.size() - 1) != service.ayah)) {
            // Records the service's current ayah at the time the event is handled, not a value
            // carried by the event.
            highlighted.add(service.ayah);
        }
    }

    @After
    public void tearDown() {
        // These counts are static, so they outlive a test. Resetting them to 1 keeps the repeat
        // dialog's values from changing playback in later tests.
        Audio_Service.repeatCount = 1;
        Audio_Service.rangeLimit = 1;
    }

    /**
     * Reader 1's files are placed before the service is created, so play112 can start at once from
     * local audio.
     */
    private Audio_Service downloadedSura112() throws Exception {
        download112(1, "alafasy");
        return Robolectric.buildService(Audio_Service.class).create().get();
    }

    /** Sura 112 of this reader, downloaded from the sample server's files. */
    static void download112(int reader, String folder) throws Exception {
        // Sura 112 has four ayat here. For reader 1 and folder "alafasy", ayah 3 is copied from
        // stubs/server/files/audio/alafasy/112003.wav to <audio dir>1/112/3.wav.
        for (int aya = 1; aya <= 4; aya++) {
            File target = new File(QuranUtils.getAudioDirectoryPath(RuntimeEnvironment.getApplication()) + reader + "/112/" + aya + ".wav");
            target.getParentFile().mkdirs();
            // Files.copy without a replace option throws if the target already exists.
            Files.copy(new File(String.format(Locale.ROOT, "stubs/server/files/audio/%s/112%03d.wav", folder, aya)).toPath(), target.toPath());
        }
    }

    /** Reader 1 recites sura 112 from its first ayah to maxAyah, started as the panel's play starts it. */
    static void play112(Audio_Service service, int maxAyah) {
        Application app = RuntimeEnvironment.getApplication();
        // The range and start ayah are set before the start command, because the command begins
        // playback at once.
        service.setSurah(112);
        service.setMinAyah(1);
        service.setMaxAyah(maxAyah);
        service.setAyah(1);
        service.setReciter(1);
        // The pause action is the one the panel's play button sends. From a stopped state it
        // starts playback, as the tests assert isPlaying right after.
        service.onStartCommand(new Intent(app, Audio_Service.class).setAction(app.getString(R.string.pauseAyaAction)), 0, 1);
    }

    /** The main screen bound to the player service, as the reader's panel binds it. */
    private MainActivity boundMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Both binders must be registered before the activity is built, because its setup binds to
        // the two services. The service field must already hold the instance.
        ObbetroDownloadService obbetro = Robolectric.buildService(ObbetroDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ObbetroDownloadService.class),
                new ComponentName(app, ObbetroDownloadService.class), obbetro.onBind(new Intent()));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, Audio_Service.class),
                new ComponentName(app, Audio_Service.class), service.onBind(new Intent()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted connection callbacks, after which the activity reports the player as
        // ready.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isPlayerReady());
        return activity;
    }

    private void playUntil(int events) throws Exception {
        // Waits at most 40 s. On timeout it returns quietly, and the caller's assertion on
        // `highlighted` reports the shortfall.
        long end = System.currentTimeMillis() + 40000;
        while (highlighted.size() < events && System.currentTimeMillis() < end) {
            // Each pass runs 5 ms of main-looper time and then sleeps 2 ms, so the paced audio
            // track and the looper both move forward.
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    /** The player's notification as it is shown. */
    private View notificationView() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflates the latest foreground notification's RemoteViews into a fresh FrameLayout. Each
        // call therefore shows the notification's current state, such as the play icon.
        return shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
    }

    /** A tap on a view of the player's notification; the service gets the intent its button sends. */
    private void tap(int viewId) {
        notificationView().findViewById(viewId).performClick();
        // Drains every service intent the click started and hands each to the running instance
        // with startId 2, as the system would deliver it.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(intent, 0, 2);
        }
    }

    private int playIcon() {
        // The resource id the play button's drawable came from: pause_ayah while playing,
        // play_ayah while paused.
        return shadowOf(((ImageView) notificationView().findViewById(R.id.play_button)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The notification's play/pause (its icon following), next and previous buttons reach the
     * service, and a tap on it opens the main screen; stop ends the recitation and its notification;
     * close also stops the service.
     */
    @Test
    public void notificationButtonsDriveThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = downloadedSura112();
        play112(service, 4);
        assertTrue(service.isPlaying());
        assertEquals(R.drawable.pause_ayah, playIcon());
        // The notification's content intent is unwrapped to check that it opens MainActivity.
        Intent open = shadowOf(shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // Play/pause toggles. The first tap pauses and swaps the icon, and the second tap resumes.
        tap(R.id.play_button);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.play_ayah, playIcon());
        tap(R.id.play_button);
        assertTrue(service.isPlaying());
        tap(R.id.next);
        // Next moves 1 to 2, and previous moves back to 1, within the range 1..4.
        assertEquals(2, service.ayah);
        tap(R.id.previous);
        assertEquals(1, service.ayah);

        // Stop releases the player and leaves the foreground, but the service itself keeps
        // running.
        tap(R.id.stop_button);
        assertFalse(service.isPlayerActive());
        assertTrue(service.player == null && shadowOf(service).isForegroundStopped());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Playback is started again so that close has a live player to tear down.
        play112(service, 4);
        tap(R.id.close_button);
        assertTrue(service.player == null && shadowOf(service).isStoppedBySelf());
        // Close also leaves no notification posted.
        assertTrue(shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /** Repeat dialog OK sets both counts on the bound player (each ayah twice, the range twice): 1..2 plays 1,2,1,2, then goes on. */
    @Test
    public void repeatDialogLoopsTheRange() throws Exception {
        service = downloadedSura112();
        MainActivity activity = boundMainActivity();
        PlayerDownloadView view = new PlayerDownloadView(activity, null);
        // icon_ten opens the repeat dialog. Each increment button raises its count from 1 to 2,
        // and OK writes both counts to the static fields.
        view.findViewById(R.id.icon_ten).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.incStartButton).performClick();
        dialog.findViewById(R.id.incEndButton).performClick();
        dialog.findViewById(R.id.okButton).performClick();
        assertEquals(2, Audio_Service.repeatCount);
        assertEquals(2, Audio_Service.rangeLimit);

        EventBus.getDefault().register(this);
        // With the range 1..2, each ayah plays twice in a row, but the subscriber collapses
        // back-to-back repeats. The recorded order is therefore 1,2 for one pass of the range,
        // then 1,2 again, then 3 as playback goes on past the range.
        play112(service, 2);
        playUntil(5);
        EventBus.getDefault().unregister(this);
        service.stopPlayback();

        // subList with min keeps the assertion a list comparison when fewer than five ayat were
        // recorded, rather than an index error.
        assertEquals(List.of(1, 2, 1, 2, 3), highlighted.subList(0, Math.min(5, highlighted.size())));
    }

    /** The panel's start and end rows offer the sura's ayat; the choices set the player's range. */
    @Test
    public void choosingStartAndEndAyahSetsTheRange() throws Exception {
        // No audio is downloaded here, because only the range is set and nothing plays.
        service = Robolectric.buildService(Audio_Service.class).create().get();
        MainActivity activity = boundMainActivity();
        View view = activity.findViewById(R.id.playerView);
        view.findViewById(R.id.row_one).performClick();
        // Start-list position 1 gives ayah 2, so that list begins at ayah 1.
        pick(1);
        assertEquals(2, service.minAyah);
        view.findViewById(R.id.row_three).performClick();
        pick(2);
        // End-list position 2 is expected to give ayah 4, which fits an end list that begins at
        // the chosen start, ayah 2.
        assertEquals(4, service.maxAyah);
    }

    private void pick(int position) {
        // Lets the popup that the row click posted be shown first.
        ShadowLooper.idleMainLooper();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a group holding it as its first
        // child.
        android.widget.ListView list = content instanceof android.widget.ListView ? (android.widget.ListView) content
                : (android.widget.ListView) ((android.view.ViewGroup) content).getChildAt(0);
        // Passes the position as both position and id, then idles so the choice reaches the
        // service.
        list.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Choosing a reciter in the panel saves ReaderIdKey and the panel shows that reciter. */
    @Test
    public void choosingAReciterSavesIt() throws Exception {
        service = Robolectric.buildService(Audio_Service.class).create().get();
        MainActivity activity = boundMainActivity();
        PlayerDownloadView view = new PlayerDownloadView(activity, null);
        CustomSpinner spinner = view.findViewById(R.id.row_five);
        // Position 1 is the second reciter, whose id the test expects to be 2.
        spinner.setSelection(1);
        // A spinner delivers its selection change during layout, so the panel is measured and laid
        // out at 720 px wide before idling.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 720, view.getMeasuredHeight());
        ShadowLooper.idleMainLooper();

        assertEquals(2, AppSettings.getReaderId());
        // The spinner's shown view carries the selected item's text.
        assertEquals(spinner.getSelectedItem().toString(), ((TextView) spinner.getSelectedView()).getText().toString());
    }

    /** A reciter chosen while an ayah plays goes on at that ayah, from the new reciter's files. */
    @Test
    public void choosingAReciterWhilePlayingGoesOnAtTheSameAyah() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = downloadedSura112();
        // Reader 2's files must be present so playback can switch to them.
        download112(2, "abdulbasit");
        MainActivity activity = boundMainActivity();
        PlayerDownloadView view = new PlayerDownloadView(activity, null);
        EventBus.getDefault().register(this);
        play112(service, 4);
        // Waits until two ayat have been highlighted, so the switch happens mid-recitation.
        playUntil(2);
        EventBus.getDefault().unregister(this);
        while (shadowOf(app).getNextStartedService() != null) ;

        ((CustomSpinner) view.findViewById(R.id.row_five)).setSelection(1);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 720, view.getMeasuredHeight());
        ShadowLooper.idleMainLooper();
        // Ayah at the moment of the switch, compared after the resulting intents are delivered.
        int ayah = service.ayah;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.onStartCommand(intent, 0, 2);
        }
        int after = service.ayah;
        String playing = service.player.getCurrentMediaItem().localConfiguration.uri.getPath();
        service.stopPlayback();

        assertEquals(ayah, after);
        // Reader 2's folder is expected for that ayah. For ayah 2 the path ends with /2/112/2.wav.
        assertTrue(playing, playing.endsWith("/2/112/" + ayah + ".wav"));
    }

    /**
     * The panel's menu opens the link dialog at the shown page's first aya (2:1); while the sura
     * goes on, the end list stops at the first aya of the page two ahead (2:17), or one ahead (2:6)
     * for the source's site.
     */
    @Test
    public void linkDialogEndsAtALaterPageOfTheSameSura() throws Exception {
        // Sets the last-read position that the main screen opens at.
        AppSettings.setLastFirstAyaUserRead(8);
        service = Robolectric.buildService(Audio_Service.class).create().get();
        MainActivity activity = boundMainActivity();
        // Gives the page two seconds of looper time to load before the menu is used.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.getPlayerFragment().onPlayerMenuClick();
        android.app.Dialog dialog = null;
        // The last AudioDownloadDialog among the shown dialogs is the one the menu click opened.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
            if (shown instanceof AudioDownloadDialog) dialog = shown;
        CustomSpinner end = dialog.findViewById(R.id.endAyaSpinner);
        // The end list is filled later. This polls up to 100 times at 20 ms intervals, about 2 s,
        // until its adapter is set.
        for (int i = 0; i < 100 && end.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // 17 entries: 2:1 through 2:17.
        assertEquals(17, end.getAdapter().getCount());

        // Choosing the second source shortens the end list to 2:1 through 2:6.
        dialog.findViewById(R.id.secondRadio).performClick();
        assertEquals(6, end.getAdapter().getCount());
    }

    /** The panel's cancel stops a running download: nothing of the sura is left. */
    @Test
    public void cancellingADownloadLeavesNoFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system pick a free port.
        HttpServer server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Each request blocks until release, for up to 20 s, so the download stays in
                // flight while cancel is tapped.
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Once released, each request is answered with 20000 zero bytes.
            byte[] body = new byte[20000];
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // A cached pool gives each blocked request its own thread, so one waiting request does not
        // hold up the others.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        TranslationSource reader = ReaderRepository.getReader(app, 1);
        reader.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/audio/");
        service = Robolectric.buildService(Audio_Service.class).create().get();
        MainActivity activity = boundMainActivity();
        PlayerDownloadView view = new PlayerDownloadView(activity, null);
        // startDownload only issues a start intent. The loop below delivers it, and any others, to
        // a controller-built instance with increasing start ids.
        PlayerDownloadService.startDownload(activity, QuranUtils.getAudioDirectoryPath(app), reader, AyaRepository.getSura(app, 112));
        ServiceController<PlayerDownloadService> controller = Robolectric.buildService(PlayerDownloadService.class).create();
        int startId = 0;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        // The download is running before cancel is tapped.
        assertTrue(PlayerDownloadService.isReady());

        // icon_one is the panel's cancel. Only intents aimed at the download service are passed
        // on.
        view.findViewById(R.id.icon_one).performClick();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(PlayerDownloadService.class.getName())) {
                controller.withIntent(intent).startCommand(0, ++startId);
            }
        }
        // Releasing the server lets blocked handlers finish. The 1.5 s pause gives the cancelled
        // download time to stop and remove its files.
        release.countDown();
        Thread.sleep(1500);
        server.stop(0);

        assertFalse(PlayerDownloadService.isReady());
        File[] left = new File(QuranUtils.getAudioDirectoryPath(app) + "1/112").listFiles();
        // Passes if the sura folder is absent or empty.
        assertTrue(left == null || left.length == 0);
    }
}
