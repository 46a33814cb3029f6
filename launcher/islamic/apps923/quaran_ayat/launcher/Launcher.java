/*
 * Runs an interactive session against the app under Robolectric: main starts the Session test
 * through JUnit, and Session reads one command per line from standard input, carries it out,
 * settles, and prints the screen. Settling idles the main looper and then lets followServices,
 * deliverBroadcasts and followActivities act on what the app queued, repeating until a round finds
 * nothing new. Session keeps the host's state: the back stack of activity controllers, live
 * services by class name with their binders, start state and bindings, placed widgets, and
 * notification numbers. The outside and home fields decide whether front() yields an activity.
 * HostShadows.host must point at the session before the first activity starts, so that the
 * shadowed bindService, unbindService and finishAffinity calls reach it.
 */
package islamic.apps923.quaran_ayat.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.TreeMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: does the Android host's part under Robolectric, as a phone and its home
 * screen would. It starts the manifest's MAIN/LAUNCHER activity, follows the activities and
 * services the app starts, creates a service when it is started or bound, delivers broadcasts to
 * the receivers the app registers or declares, prints what is on the screen (the topmost windows:
 * overlays, popups, dialogs, the activity, or the home screen's widgets) and the notifications
 * the app posts, and reads commands from standard input (see the README's start section).
 */
public class Launcher {

    /**
     * Going through JUnit lets Robolectric's runner build the Android environment; failure traces
     * go to standard error and the exit code is 0 only when the one test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The shadows list installs the HostShadows classes, so the app's binds and finishAffinity
     * calls come back to this session's Host methods.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi",
            shadows = {PacedAudioTrack.class, HostShadows.BindingContext.class, HostShadows.AffinityActivity.class})
    public static class Session implements HostShadows.Host {
        // The task's back stack: the last element is the top activity; launch appends to it and
        // followActivities removes the finishing ones.
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        // Each key is a service class name, so there is at most one live instance per class;
        // service() creates it and end() removes it.
        private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        // Caches what onBind returned, so later binds reuse one binder; end() drops it so a
        // recreated service is asked again.
        private final Map<String, IBinder> binders = new HashMap<>();
        // A service stays alive while its name is here or while bindings holds it; followServices
        // destroys it once neither holds.
        private final Set<String> started = new HashSet<>();
        private final Map<ServiceConnection, String> bindings = new HashMap<>();
        // Sorted by id, so windows() can list the newest widget (highest id) on top.
        private final TreeMap<Integer, ComponentName> widgets = new TreeMap<>();
        // Numbers are given in first-seen order from 1 and are kept after a notification is
        // cancelled, so a number keeps pointing at the same tag and id.
        private final Map<String, Integer> noteNumbers = new HashMap<>();
        // The text last printed for each notification key; a notification is printed again only
        // when its text changes.
        private final Map<String, String> notesShown = new HashMap<>();
        private Application app;
        /** Another app's screen in front (a settings page, the permission dialog), as the app started it. */
        private IntentForResult outside;
        /** The home screen in front. */
        private boolean home;
        // broadcastsSeen is how many entries of the sent-broadcast list have already been
        // delivered; shots numbers default screenshot files; startId grows with each startCommand
        // across all services.
        private int broadcastsSeen, shots, startId;
        private Toast lastToast;

        // The one test: it lasts until standard input ends or `quit` is read.
        @Test
        public void run() throws Exception {
            app = RuntimeEnvironment.getApplication();
            HostShadows.host = this;
            // As on a fresh install on Android 13 and later: notifications are off until the user allows them.
            shadowOf(notifications()).setNotificationsEnabled(false);
            open();
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                // Splits into at most three words. For "type name Hello world" this gives w =
                // [type, name, "Hello world"] and rest = "name Hello world".
                String[] w = line.split("\\s+", 3);
                String rest = line.substring(w[0].length()).trim();
                System.out.println("> " + line);
                try {
                    switch (w[0]) {
                        case "tap": Screen.tap(find(rest), false, this::waitFor); break;
                        case "long": Screen.tap(find(rest), true, this::waitFor); break;
                        case "type": type(w, rest); break;
                        case "swipe": swipe(rest); break;
                        case "seek": seek(rest); break;
                        case "back": back(); break;
                        case "home": leave(); break;
                        case "open": open(); break;
                        case "return": comeBack(rest.equals("grant")); break;
                        case "drawer": drawer(front() != null ? front().getWindow().getDecorView() : null); break;
                        // A name without a dot becomes a standard action, so "broadcast
                        // boot_completed" sends android.intent.action.BOOT_COMPLETED; a name with
                        // a dot is used as it stands.
                        case "broadcast": app.sendBroadcast(new Intent(rest.contains(".") ? rest : "android.intent.action." + rest.toUpperCase())); break;
                        case "clock": clock(rest); break;
                        case "widget": widget(rest); break;
                        case "push": push(rest); break;
                        case "notes": notes(); break;
                        case "note": note(Integer.parseInt(w[1]), w.length > 2 ? w[2] : ""); break;
                        case "wait": waitFor(Long.parseLong(w[1])); break;
                        case "shot": shot(w.length > 1 ? w[1] : null); break;
                        // Does nothing itself; the settle and print after the switch show the
                        // screen again.
                        case "texts": break;
                        case "quit": return;
                        // continue skips settle and print for unknown commands.
                        default: System.out.println("unknown command"); continue;
                    }
                    // Settling before print means activities, services and broadcasts set off by
                    // the command are handled before the screen is shown.
                    settle();
                } catch (RuntimeException | PendingIntent.CanceledException e) {
                    // A failing command only prints its error; the loop goes on and still prints
                    // the screen.
                    System.out.println("error: " + e);
                }
                print();
            }
        }

        // ---- activities

        private ActivityController<? extends Activity> last() {
            if (stack.isEmpty()) throw new IllegalStateException("no activity");
            return stack.get(stack.size() - 1);
        }

        private Activity top() {
            return last().get();
        }

        /** The activity a user sees, if any: none while another app's screen or the home screen is in front. */
        private Activity front() {
            return outside == null && !home && !stack.isEmpty() ? top() : null;
        }

        // Requires every activity to be a LifecycleOwner, as AndroidX activities are; the cast
        // fails otherwise.
        private static Lifecycle.State state(ActivityController<? extends Activity> c) {
            return ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
        }

        // Each step checks the state first, so hiding twice is harmless; stop=false leaves the
        // activity paused, as behind a dialog.
        private static void hide(ActivityController<? extends Activity> c, boolean stop) {
            if (state(c) == Lifecycle.State.RESUMED) c.pause();
            if (stop && state(c).isAtLeast(Lifecycle.State.STARTED)) c.stop();
        }

        private static void show(ActivityController<? extends Activity> c) {
            // A stopped activity is in CREATED and must be restarted before it can resume; an
            // already resumed one is left alone.
            if (state(c) == Lifecycle.State.CREATED) c.restart();
            if (state(c) != Lifecycle.State.RESUMED) c.resume();
        }

        private void close(ActivityController<? extends Activity> c) {
            // Brings the activity down through pause and stop first, so destroy comes in the order
            // the system delivers.
            hide(c, true);
            c.destroy();
        }

        /** The app's icon: brings its activities back to the front, or starts its launcher activity. */
        private void open() {
            if (!stack.isEmpty()) {
                // With another app's screen still in front, the activity stays hidden; only the
                // home flag is cleared.
                home = false;
                if (outside == null) show(last());
                return;
            }
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // The first MAIN/LAUNCHER match in the app's package is started; with none, get(0)
            // throws and the command prints an error.
            launch(main.setClassName(app, found.get(0).activityInfo.name));
        }

        /** The home button: the app's activities stay, stopped, behind the home screen. */
        private void leave() {
            // While another app's screen is in front, the activity was already hidden when that
            // screen appeared.
            if (!stack.isEmpty() && outside == null) hide(last(), true);
            home = true;
        }

        private void launch(Intent intent) {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // Marking each activity finishing before destroying it makes isFinishing true
                // during its teardown; the stack is then closed from the top down.
                stack.forEach(c -> c.get().finish());
                while (!stack.isEmpty()) close(stack.remove(stack.size() - 1));
            }
            if (!stack.isEmpty()) hide(last(), true);
            // The regex drops everything through the last dot, so ".ui.MainActivity" prints as
            // "MainActivity".
            System.out.println("activity: " + intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // setup() drives the new activity through create, start and resume, and the intent
            // becomes its getIntent().
            stack.add(Robolectric.buildActivity(load(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
            home = false;
            outside = null;
        }

        private boolean ours(Intent intent) {
            // Only explicit intents naming the app's package count; implicit intents have no
            // component and are treated as another app's screen.
            return intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName());
        }

        /** Starts the activities the app asks for; another app's screen goes in front until `return`. */
        private boolean followActivities() {
            IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                // The same start is also taken off the plain started-activity queue, so the two
                // queues stay in step.
                shadowOf(app).getNextStartedActivity();
                if (ours(next.intent)) {
                    launch(next.intent);
                } else {
                    System.out.println("intent: " + next.intent.getAction() + " " + next.intent.getExtras());
                    Intent chosen = next.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (chosen != null) System.out.println("  chooser: " + chosen.getAction() + " " + chosen.getExtras());
                    outside = next;
                    // The permission dialog lets the activity be seen behind it: it is only paused.
                    if (!stack.isEmpty()) hide(last(), !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()));
                }
                // One start is handled per call; settle's loop calls again for any further starts.
                return true;
            }
            boolean removed = false;
            // Walking down from the top lets remove(i) run without shifting entries not yet
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(stack.remove(i));
                    removed = true;
                }
            }
            // The newly exposed top activity resumes only when the app itself is in front.
            if (removed && front() != null) show(last());
            return removed;
        }

        @Override
        public void finishAffinity(Activity activity) {
            // Finds the activity's position and finishes every activity below it; the activity
            // itself is finished by the shadow's super call. If it is not on the stack, at stays
            // -1 and nothing is finished. followActivities closes them during the next settle.
            int at = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).get() == activity) at = i;
            for (int i = 0; i < at; i++) stack.get(i).get().finish();
        }

        /**
         * Comes back from another app's screen, having granted what it asked (`return grant`) or
         * not, so the app's result path runs: its activity result, or its permission result.
         */
        private void comeBack(boolean grant) {
            if (outside == null) throw new IllegalStateException("no other app's screen in front");
            IntentForResult request = outside;
            outside = null;
            // String.valueOf turns a null action into "null", so the equals checks below cannot
            // throw.
            String action = String.valueOf(request.intent.getAction());
            boolean permissions = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action);
            Intent data = null;
            if (permissions) {
                String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                // Granting covers every name asked for; without `grant` the results report each
                // permission's current state, e.g. PERMISSION_DENIED for one never granted.
                if (grant) shadowOf(app).grantPermissions(names);
                int[] results = new int[names.length];
                for (int i = 0; i < names.length; i++) results[i] = app.checkSelfPermission(names[i]);
                // As on Android 13 and later, granting POST_NOTIFICATIONS switches notifications
                // on.
                if (app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    shadowOf(notifications()).setNotificationsEnabled(true);
                }
                data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            } else if (grant && action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
                ShadowSettings.setCanDrawOverlays(true);
            } else if (grant && action.equals(Settings.ACTION_APP_NOTIFICATION_SETTINGS)) {
                shadowOf(notifications()).setNotificationsEnabled(true);
            }
            // With no activity or with the home screen in front, no result is delivered; outside
            // is already cleared.
            if (stack.isEmpty() || home) return;
            ActivityController<? extends Activity> c = last();
            // Restarting before dispatching means the result arrives while the activity is started
            // but not yet resumed, the order Android uses.
            if (state(c) == Lifecycle.State.CREATED) c.restart();
            // A negative request code means the screen was opened without asking for a result, so
            // none is sent.
            if (request.requestCode >= 0) {
                // The "@android:requestPermissions:" who string sends the result to the activity's
                // permission-result path with RESULT_OK and the names and results; other screens
                // give RESULT_CANCELED and no data.
                shadowOf(c.get()).internalCallDispatchActivityResult(permissions ? "@android:requestPermissions:" : null,
                        request.requestCode, permissions ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
            show(c);
        }

        private void back() {
            // Back on another app's screen returns from it without granting anything.
            if (outside != null) comeBack(false);
            else if (front() != null) Screen.back(windows());
        }

        // ---- services

        private ServiceController<? extends Service> service(Intent intent) {
            String name = intent.getComponent().getClassName();
            // The intent of the first start or bind is the one the service is created with; later
            // calls return the same controller.
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(load(name).asSubclass(Service.class), intent).create());
            }
            return services.get(name);
        }

        /** As the system does on bindService: the app's service is created if need be and hands its binder to who binds it. */
        @Override
        public void bind(Intent intent, ServiceConnection connection, int flags) {
            // Only the app's own services are created here; other binds are left to Robolectric's
            // default handling.
            if (!ours(intent)) return;
            String name = intent.getComponent().getClassName();
            // Without BIND_AUTO_CREATE a bind to a service that isn't running does nothing, as on
            // Android.
            if (!services.containsKey(name) && (flags & Context.BIND_AUTO_CREATE) == 0) return;
            IBinder binder = binders.computeIfAbsent(name, n -> service(intent).get().onBind(intent));
            // BindingContext calls this before its super.bindService, so the binder registered
            // here is what that call hands to the connection.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
            bindings.put(connection, name);
        }

        @Override
        public void unbind(ServiceConnection connection) {
            // Only forgets the connection; followServices destroys the service at the next settle
            // if it was not started either.
            bindings.remove(connection);
        }

        /** Starts the services the app starts, and ends those neither started nor bound any more. */
        private boolean followServices() {
            boolean busy = false;
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                if (!ours(intent)) continue;
                String name = intent.getComponent().getClassName();
                // A service that already called stopSelf is destroyed first, so this start goes to
                // a fresh instance with onCreate run again.
                if (services.containsKey(name) && shadowOf(services.get(name).get()).isStoppedBySelf()) end(name);
                service(intent).withIntent(intent).startCommand(0, ++startId);
                started.add(name);
                busy = true;
            }
            for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
                // stopService calls only clear the start; whether the service ends is decided by
                // the loop below.
                if (intent.getComponent() != null) started.remove(intent.getComponent().getClassName());
            }
            // Iterates over a copy of the keys because end() removes from the map.
            for (String name : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) started.remove(name);
                // A service neither started nor bound is destroyed, as the system does.
                if (!started.contains(name) && !bindings.containsValue(name)) {
                    end(name);
                    busy = true;
                }
            }
            return busy;
        }

        private void end(String name) {
            binders.remove(name);
            ShadowService service = shadowOf(services.remove(name).destroy().get());
            // A service that dies while still in the foreground has its foreground notification
            // removed, as the system does.
            if (service.getLastForegroundNotification() != null && !service.isForegroundStopped()) {
                notifications().cancel(service.getLastForegroundNotificationId());
            }
        }

        // ---- broadcasts, clock, widgets, push

        /** Hands each broadcast sent since the last call to the receivers the manifest declares for it. */
        private boolean deliverBroadcasts() {
            // Advancing broadcastsSeen delivers each sent broadcast once, even though the list
            // keeps every broadcast ever sent.
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            boolean busy = false;
            while (broadcastsSeen < sent.size()) {
                Intent intent = sent.get(broadcastsSeen++);
                for (ResolveInfo declared : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    // Each delivery uses a new receiver instance from the manifest-declared class,
                    // created through its no-argument constructor.
                    BroadcastReceiver receiver = (BroadcastReceiver) ReflectionHelpers.callConstructor(load(declared.activityInfo.name));
                    // Gives the receiver a pending result, as the system does, so calls such as
                    // goAsync have one to work with.
                    receiver.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
                            ClassParameter.from(int.class, 0), ClassParameter.from(String.class, null),
                            ClassParameter.from(Bundle.class, null), ClassParameter.from(boolean.class, false)));
                    receiver.onReceive(app, intent);
                    busy = true;
                }
            }
            return busy;
        }

        /** Sets the phone's clock to [YYYY-MM-DD] HH:MM (the local time; the zone moves it) and tells the app, as the system does. */
        private void clock(String when) {
            String[] p = when.split("\\s+");
            LocalDate date = p.length > 1 ? LocalDate.parse(p[0]) : LocalDate.now();
            // Reads the given local time as if it were UTC to get a wall-clock value in
            // milliseconds.
            long wall = LocalDateTime.of(date, LocalTime.parse(p[p.length - 1])).toEpochSecond(ZoneOffset.UTC) * 1000;
            // The gap to the real time becomes the default zone's offset. With the real time 10:00
            // UTC and "clock 12:30" for today, the offset is 9,000,000 ms, giving a +02:30 zone
            // whose local time reads 12:30.
            long offset = wall - System.currentTimeMillis();
            // SimpleTimeZone takes an int offset in milliseconds, about 24.8 days at most either
            // way.
            if (offset != (int) offset) throw new IllegalArgumentException("the clock moves at most 24 days");
            TimeZone.setDefault(new SimpleTimeZone((int) offset, "clock"));
            // The broadcast is delivered to manifest receivers by the next settle.
            app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        }

        /** Places a home-screen widget of the provider whose class name ends so, as a home screen does. */
        private void widget(String name) {
            ComponentName provider = null;
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName());
            for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(update, 0)) {
                // The last matching receiver wins and the match ignores case, so "widget
                // clockwidget" finds com.example.ClockWidget; an empty name never matches.
                if (!name.isEmpty() && r.activityInfo.name.toLowerCase().endsWith(name.toLowerCase())) provider = new ComponentName(app, r.activityInfo.name);
            }
            if (provider == null) throw new IllegalArgumentException("no widget " + name);
            // Placing a widget puts the home screen in front, as a home screen does.
            leave();
            // Ids run 1, 2, 3 in placement order.
            int id = widgets.size() + 1;
            // ENABLED is sent only for the first widget of a provider, as with the first instance
            // on a real home screen.
            if (!widgets.containsValue(provider)) app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider));
            shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, provider);
            widgets.put(id, provider);
            // The update carries only the new id, so the provider draws just that widget.
            app.sendBroadcast(update.setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        }

        /** Hands the app's messaging service a message with a title and text (`push TITLE|TEXT`), as Firebase does. */
        private void push(String message) {
            String[] parts = message.split("\\|", 2);
            Bundle bundle = new Bundle();
            // Keys in the form RemoteMessage reads a notification's title and body from.
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", parts[0].trim());
            bundle.putString("gcm.n.body", parts.length > 1 ? parts[1].trim() : "");
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            intent.setClassName(app, app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
            ((FirebaseMessagingService) service(intent).get()).onMessageReceived(new RemoteMessage(bundle));
        }

        // ---- notifications

        private NotificationManager notifications() {
            return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        /** Prints the notifications posted or changed since the last call, each with its number for `note`. */
        private void printNotifications() {
            // While notifications are off nothing is printed and no numbers are given out.
            if (!notifications().areNotificationsEnabled()) return;
            for (StatusBarNotification posted : shadowOf(notifications()).getActiveNotifications()) {
                // The tag is part of the key, so an untagged notification with id 7 gets the key
                // "null/7".
                String key = posted.getTag() + "/" + posted.getId();
                int number = noteNumbers.computeIfAbsent(key, k -> noteNumbers.size() + 1);
                String text = describe(posted.getNotification());
                // Map.put returns the text printed before, so only new or changed notifications
                // are printed.
                if (!text.equals(notesShown.put(key, text))) System.out.println("notification " + number + ": " + text);
            }
        }

        // Joins the non-empty title and text, the texts of a custom content view inflated into a
        // throwaway layout, and each action title in brackets, e.g. "Title | Body | [Open]".
        private String describe(Notification n) {
            List<String> parts = new ArrayList<>();
            for (String extra : new String[] {Notification.EXTRA_TITLE, Notification.EXTRA_TEXT}) {
                if (n.extras.getCharSequence(extra) != null && n.extras.getCharSequence(extra).length() > 0) parts.add(n.extras.getCharSequence(extra).toString());
            }
            if (n.contentView != null) parts.addAll(Screen.textsOf(n.contentView.apply(app, new FrameLayout(app))));
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) parts.add("[" + action.title + "]");
            return String.join(" | ", parts);
        }

        private void notes() {
            if (!notifications().areNotificationsEnabled()) throw new IllegalStateException("notifications are off");
            // Clearing the printed texts makes the next print list every active notification
            // again.
            notesShown.clear();
        }

        /** Taps notification number N, or its action or custom view with this title, id or text. */
        private void note(int number, String key) throws PendingIntent.CanceledException {
            if (!notifications().areNotificationsEnabled()) throw new IllegalStateException("notifications are off");
            StatusBarNotification posted = null;
            for (StatusBarNotification p : shadowOf(notifications()).getActiveNotifications()) {
                // Numbers come from noteNumbers, so only notifications printed before can be
                // tapped.
                if (Integer.valueOf(number).equals(noteNumbers.get(p.getTag() + "/" + p.getId()))) posted = p;
            }
            if (posted == null) throw new IllegalArgumentException("no notification " + number);
            Notification n = posted.getNotification();
            // An empty key taps the body; otherwise an action whose title equals the key is
            // tapped, the last match winning.
            PendingIntent intent = key.isEmpty() ? n.contentIntent : null;
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                if (key.contentEquals(action.title)) intent = action.actionIntent;
            }
            // With no matching action, the key is looked up inside a fresh inflation of the custom
            // content view and that view is tapped instead.
            if (intent == null && !key.isEmpty() && n.contentView != null) {
                View v = Screen.find(List.of(new Screen.Window(n.contentView.apply(app, new FrameLayout(app)), "notification", true, 0)), key);
                if (v == null) throw new IllegalArgumentException("no view " + key);
                Screen.tap(v, false, this::waitFor);
                return;
            }
            if (intent == null) throw new IllegalArgumentException("nothing to tap");
            intent.send();
            // Only a tap on the body honours FLAG_AUTO_CANCEL; tapping an action leaves the
            // notification.
            if (key.isEmpty() && (n.flags & Notification.FLAG_AUTO_CANCEL) != 0) notifications().cancel(posted.getTag(), posted.getId());
        }

        // ---- the screen

        private List<Screen.Window> windows() {
            List<Screen.Window> shown = new ArrayList<>();
            // Widgets are listed newest first and are hidden while another app's screen is in
            // front.
            for (Map.Entry<Integer, ComponentName> widget : widgets.descendingMap().entrySet()) {
                View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget.getKey());
                String label = "widget " + widget.getKey() + " " + widget.getValue().getShortClassName().replaceAll(".*\\.", "");
                if (view != null && outside == null) shown.add(new Screen.Window(view, label, false, -1));
            }
            return Screen.windows(front(), shown);
        }

        private View find(String key) {
            View v = Screen.find(windows(), key);
            // If the view is not on screen, Screen.scrollToRow is asked to scroll to it; after 50
            // ms for layout it is looked up again.
            if (v == null && Screen.scrollToRow(windows(), key)) {
                waitFor(50);
                v = Screen.find(windows(), key);
            }
            if (v == null) throw new IllegalArgumentException("no view " + key);
            return v;
        }

        /** `type [ID] TEXT`: into the text field with that id, or, as a keyboard does, into the focused one. */
        private void type(String[] w, String rest) {
            // A first word naming an EditText replaces its text with the remaining words, or
            // clears it. Otherwise the whole rest goes to the focused field, so "type hello world"
            // with no view "hello" types "hello world".
            View field = Screen.find(windows(), w[1]);
            if (field instanceof EditText) {
                ((EditText) field).setText(w.length > 2 ? w[2] : "");
                return;
            }
            for (Screen.Window window : windows()) {
                if (window.root.findFocus() instanceof EditText) {
                    ((EditText) window.root.findFocus()).setText(rest);
                    return;
                }
                // Windows under a modal one are not searched.
                if (window.modal) break;
            }
            throw new IllegalArgumentException("no text field " + w[1]);
        }

        /** `swipe [ID|TEXT] N`: the list or pager at that view, or the largest one in the top windows. */
        private void swipe(String args) {
            // The last word is the count and the rest the key: "swipe pager 3" gives key "pager"
            // and count "3", "swipe 2" an empty key.
            String count = args.replaceAll(".*\\s", "");
            String key = args.substring(0, args.length() - count.length()).trim();
            View target = null;
            if (!key.isEmpty()) {
                // Walks up from the found view to the nearest ancestor Screen.scroller accepts.
                for (View v = find(key); target == null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) target = Screen.scroller(v);
            }
            // With no key, the first window with a scroller is used, never searching past a modal
            // window.
            for (Screen.Window w : key.isEmpty() ? windows() : List.<Screen.Window>of()) {
                target = Screen.scroller(w.root);
                if (target != null || w.modal) break;
            }
            if (target == null) throw new IllegalArgumentException("nothing to swipe");
            Screen.swipe(target, Integer.parseInt(count), this::waitFor);
        }

        private void seek(String args) {
            // As in swipe, the last word is the value and the part before it names the seek bar.
            String value = args.replaceAll(".*\\s", "");
            View v = find(args.substring(0, args.length() - value.length()).trim());
            if (!(v instanceof AbsSeekBar)) throw new IllegalArgumentException("not a seek bar");
            Screen.seek((AbsSeekBar) v, Integer.parseInt(value), this::waitFor);
        }

        private void drawer(View v) {
            if (v == null) throw new IllegalStateException("no activity in front");
            // Opens without animation and does not search inside it; every DrawerLayout reached in
            // a depth-first walk of the tree is opened.
            if (v instanceof DrawerLayout) {
                ((DrawerLayout) v).openDrawer(GravityCompat.START, false);
                return;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawer(((ViewGroup) v).getChildAt(i));
            }
        }

        private void print() {
            Toast toast = ShadowToast.getLatestToast();
            // A Toast object is printed once, when it first becomes the latest.
            if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
            // The header shows another app's screen by its action, else the front activity's
            // class, else "home".
            String front = outside != null ? "outside " + outside.intent.getAction() : front() != null ? top().getClass().getSimpleName() : "home";
            System.out.println("[" + front + "]");
            Screen.print(windows(), front);
            printNotifications();
        }

        private void shot(String name) throws Exception {
            // The picture is of the topmost window only.
            View v = windows().get(0).root;
            if (v.getWidth() == 0) {
                // A view never laid out is measured at the screen's width, with height spec 0
                // (UNSPECIFIED), so it takes its natural height.
                v.measure(View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY), 0);
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            // Width and height are at least 1, since createBitmap rejects zero.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            // Default names run shots/shot-1.png, shots/shot-2.png, and so on.
            File file = new File(name != null ? name : "shots/shot-" + (++shots) + ".png");
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file.getAbsolutePath());
        }

        // ---- time

        /** Lets time pass in small steps, so players and downloads on other threads keep up with the clock. */
        private void waitFor(long millis) {
            // Time moves in 5 ms steps with a real 2 ms sleep each, so other threads get to run. A
            // wait of 100 ms is 20 steps, with frames drawn at t = 0, 15, …, 90, seven in all.
            for (long t = 0; t < millis; t += 5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
                if (t % 15 == 0) windows().forEach(w -> Screen.frame(w.root));
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                settle();
            }
        }

        /** Runs what is due on the main thread, then follows started services and activities and sent broadcasts. */
        private void settle() {
            // At most 20 rounds, so a loop of starts that never ends cannot hang the session.
            for (int round = 0; round < 20; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                // The non-short-circuit | runs all three followers every round; settling ends when
                // a round finds nothing to do.
                if (!(followServices() | deliverBroadcasts() | followActivities())) return;
            }
        }

        // Wraps the checked exception so callers, lambdas included, need not declare it.
        private static Class<?> load(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
