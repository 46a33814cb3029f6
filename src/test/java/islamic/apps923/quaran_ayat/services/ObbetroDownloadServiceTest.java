/*
 * Runs ObbetroDownloadService against local HTTP servers on free ports. It observes the service
 * through DownloadEvent statuses on EventBus, the files it writes, its notifications and its
 * toasts. FileServer serves the stub files folder for downloads that succeed. heldServer builds a
 * server that either waits on a latch or sends part of a body and stalls, for the stall and
 * time-limit cases. Downloads are queued with enqueueDownload, and the start intents it records
 * are then delivered to a service built by Robolectric. The tests wait on wall-clock deadlines
 * because the transfers run on other threads.
 */
package islamic.apps923.quaran_ayat.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.obbetro.DownloadItem;
import app.store.ObbetroStore;
import download.DownloadEvent;
import download.DownloadService;
import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class ObbetroDownloadServiceTest {

    /**
     * Collects every status string in arrival order. It is a CopyOnWriteArrayList because events
     * can be delivered on download threads while the test thread reads the list.
     */
    public static class Statuses {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(DownloadEvent event) {
            seen.add(event.getStatus());
        }
    }

    /**
     * Queues one download and starts the service with the intent enqueueDownload issued. It then
     * waits up to 20 s of real time for a completed or error status, and returns the statuses even
     * if neither arrived. Idling the main looper at the end runs posted work, such as toasts and
     * notifications, before the caller asserts.
     */
    private Statuses download(Application app, String url, String filePath, String message) throws Exception {
        Statuses statuses = new Statuses();
        EventBus.getDefault().register(statuses);
        ObbetroDownloadService.enqueueDownload(app, url, filePath, message);
        // enqueueDownload only leaves a start intent that Robolectric records. Building the
        // service and delivering that intent is what runs the download.
        Robolectric.buildService(ObbetroDownloadService.class).create()
                .withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        long end = System.currentTimeMillis() + 20000;
        while (!statuses.seen.contains(DownloadService.Companion.getCompletedStatus())
                && !statuses.seen.contains(DownloadService.Companion.getErrorStatus()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        return statuses;
    }

    /**
     * A commentary file downloads from the server into databases/Obbetro_Databases/, with progress
     * on the way and a done notification tagged with its url.
     */
    @Test
    public void downloadsACommentaryFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = FileServer.start(0, new File("stubs/server/files"));
        // Store entry 5 is the commentary this test names waseet. Its file name is served from
        // stubs/server/files/tafseer.
        DownloadItem waseet = ObbetroStore.getAll(app).get(5);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tafseer/" + waseet.getFileName();

        Statuses statuses = download(app, url, waseet.getFilePath(app), waseet.getName());
        server.stop(0);

        assertTrue(waseet.getFilePath(app).contains("/databases/Obbetro_Databases/"));
        // Byte-for-byte equality with the served stub shows the whole file arrived intact at the
        // target path.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/tafseer/Waseet_db.db").toPath()),
                Files.readAllBytes(new File(waseet.getFilePath(app)).toPath()));
        assertTrue(statuses.seen.contains(DownloadService.Companion.getProgressStatus()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The done notification is looked up with the url as its tag and 179 as its id.
        assertNotNull(shadowOf(manager).getNotification(url, 179));
    }

    /**
     * A file the server does not have ends in an error toast and leaves no file behind.
     */
    @Test
    public void aFailedDownloadShowsAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = FileServer.start(0, new File("stubs/server/files"));
        DownloadItem baghawy = ObbetroStore.getAll(app).get(1);
        // The url names a file absent from the stub folder, while the target path is the one
        // belonging to store entry 1.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tafseer/missing_db.db";

        download(app, url, baghawy.getFilePath(app), baghawy.getName());
        server.stop(0);

        assertEquals(1, ShadowToast.shownToastCount());
        // Checks that no partial or empty file is left at the target path.
        assertTrue(!new File(baghawy.getFilePath(app)).exists());
    }

    /** A server that answers each request once release opens, or with no release sends 10 of 1000 bytes and stalls. */
    private HttpServer heldServer(CountDownLatch release) throws Exception {
        // A backlog of 0 takes the system default. Running handlers on a cached thread pool means
        // a waiting or stalled exchange does not block the next request.
        HttpServer server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // With a latch, the handler waits up to 20 s for release and then sends a full
                // 1000-byte body. Without one, it declares 1000 bytes, sends 10 and sleeps 60 s,
                // so the client sees a stream that stops mid-file.
                if (release != null) release.await(20, TimeUnit.SECONDS);
                exchange.sendResponseHeaders(200, 1000);
                exchange.getResponseBody().write(new byte[release != null ? 1000 : 10]);
                exchange.getResponseBody().flush();
                if (release == null) Thread.sleep(60000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and falls through, so the exchange is still closed.
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /** Both commentaries queued on one service: Baghawy from the held server, then Waseet from the files. */
    private ObbetroDownloadService queueTwo(Application app, HttpServer held, HttpServer files, Statuses statuses) {
        EventBus.getDefault().register(statuses);
        DownloadItem baghawy = ObbetroStore.getAll(app).get(1);
        DownloadItem waseet = ObbetroStore.getAll(app).get(5);
        ObbetroDownloadService.enqueueDownload(app, "http://127.0.0.1:" + held.getAddress().getPort() + "/tafseer/" + baghawy.getFileName(),
                baghawy.getFilePath(app), baghawy.getName());
        ObbetroDownloadService.enqueueDownload(app, "http://127.0.0.1:" + files.getAddress().getPort() + "/tafseer/" + waseet.getFileName(),
                waseet.getFilePath(app), waseet.getName());
        org.robolectric.android.controller.ServiceController<ObbetroDownloadService> controller =
                Robolectric.buildService(ObbetroDownloadService.class).create();
        // Each recorded start intent is delivered in the order queued, with start ids 1, 2 and so
        // on, as the system would for two startService calls to one service.
        int startId = 0;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            controller.withIntent(intent).startCommand(0, ++startId);
        }
        return controller.get();
    }

    /**
     * A server that stops sending mid-file fails that download after the read timeout, and the
     * download queued behind it still runs.
     */
    @Test
    public void aStalledDownloadFailsAndTheNextOneRuns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer held = heldServer(null);
        HttpServer files = FileServer.start(0, new File("stubs/server/files"));
        Statuses statuses = new Statuses();
        // Baghawy goes to the stalled server and Waseet to the file server, so a completed status
        // can only come from the download queued second.
        queueTwo(app, held, files, statuses);
        // The 40 s deadline must cover the first download's read timeout plus the whole second
        // transfer.
        long end = System.currentTimeMillis() + 40000;
        while (!statuses.seen.contains(DownloadService.Companion.getCompletedStatus()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        held.stop(0);
        files.stop(0);

        assertTrue(statuses.seen.contains(DownloadService.Companion.getErrorStatus()));
        assertTrue(statuses.seen.contains(DownloadService.Companion.getCompletedStatus()));
        assertTrue(new File(ObbetroStore.getAll(app).get(5).getFilePath(app)).exists());
    }

    /**
     * At the foreground time limit the running download stops and the queued one never starts:
     * neither file is written and none is reported done.
     */
    @Test
    public void theTimeLimitCancelsRunningAndQueuedDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CountDownLatch release = new CountDownLatch(1);
        HttpServer held = heldServer(release);
        HttpServer files = FileServer.start(0, new File("stubs/server/files"));
        Statuses statuses = new Statuses();
        ObbetroDownloadService service = queueTwo(app, held, files, statuses);

        // onTimeout is the foreground-service time-limit callback, called here with start id 1 and
        // type 0. It arrives while Baghawy's request is still waiting on the latch, with Waseet
        // queued behind it.
        service.onTimeout(1, 0);
        // The latch is released only after the timeout, which lets the server send a full body. A
        // file appearing afterwards would mean the running download had continued.
        release.countDown();
        // Gives any transfer still in flight real time to finish writing before the checks that no
        // file exists and no completed status arrived.
        Thread.sleep(1500);
        held.stop(0);
        files.stop(0);

        assertTrue(!statuses.seen.contains(DownloadService.Companion.getCompletedStatus()));
        assertTrue(!new File(ObbetroStore.getAll(app).get(1).getFilePath(app)).exists());
        assertTrue(!new File(ObbetroStore.getAll(app).get(5).getFilePath(app)).exists());
    }
}
