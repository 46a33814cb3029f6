package islamic.apps923.quaran_ayat.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: does the Android host's part under Robolectric, as a phone's launcher would.
 * It starts the manifest's MAIN/LAUNCHER activity, follows the activities the app starts, prints the
 * texts on the screen and reads commands from standard input:
 * tap ID|TEXT (or content description), long ID|TEXT, type ID TEXT, back, drawer, wait MS, shot [FILE], texts, quit.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PacedAudioTrack.class)
    public static class Session {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        private int shots = 0;
        private int startId = 0;
        private android.widget.Toast lastToast;

        @Test
        public void run() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            main.setClassName(context, found.get(0).activityInfo.name);
            bindableServices(context);
            start(main);
            settle();
            print();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] w = line.split("\\s+", 3);
                System.out.println("> " + line);
                try {
                    switch (w[0]) {
                        case "tap": find(line.substring(4).trim()).performClick(); break;
                        case "long": find(line.substring(5).trim()).performLongClick(); break;
                        case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                        case "back": top().getOnBackPressedDispatcher().onBackPressed(); break;
                        case "drawer": drawer(top().getWindow().getDecorView()); break;
                        case "wait": waitFor(Long.parseLong(w[1])); break;
                        case "shot": shot(w.length > 1 ? w[1] : null); break;
                        case "texts": break;
                        case "quit": return;
                        default: System.out.println("unknown command"); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
                settle();
                print();
            }
        }

        private androidx.activity.ComponentActivity top() {
            return (androidx.activity.ComponentActivity) stack.get(stack.size() - 1).get();
        }

        private void start(Intent intent) throws ClassNotFoundException {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        }

        /** As the system does on bindService: the app's own services hand their binders to who binds them. */
        private void bindableServices(android.content.Context context) throws Exception {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            for (ServiceInfo service : info.services) {
                Intent intent = new Intent().setClassName(context, service.name);
                IBinder binder = service(intent).get().onBind(intent);
                if (binder != null) shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
            }
        }

        private ServiceController<? extends Service> service(Intent intent) throws ClassNotFoundException {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                services.put(name, Robolectric.buildService(cls, intent).create());
            }
            return services.get(name);
        }

        /** Lets time pass in small steps, so players and downloads on other threads keep up with the clock. */
        private void waitFor(long millis) throws Exception {
            for (long t = 0; t < millis; t += 5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
                Thread.sleep(2);
                settle();
            }
        }

        /** Runs what is due on the main thread, then follows started services and activities. */
        private void settle() throws ClassNotFoundException {
            for (int round = 0; round < 20; round++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                    if (started.getComponent() != null) service(started).withIntent(started).startCommand(0, ++startId);
                }
                Activity top = stack.get(stack.size() - 1).get();
                Intent next = shadowOf(top).getNextStartedActivity();
                if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                    continue;
                }
                if (next != null) System.out.println("intent: " + next.getAction() + " " + next.getExtras());
                boolean removed = false;
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().isFinishing() && stack.size() > 1) {
                        stack.remove(i).pause().stop().destroy();
                        removed = true;
                    }
                }
                if (removed) {
                    stack.get(stack.size() - 1).restart().resume();
                    continue;
                }
                return;
            }
        }

        private View root() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
            return top().getWindow().getDecorView();
        }

        private View find(String key) {
            View root = root();
            int id = root.getResources().getIdentifier(key, "id", root.getContext().getPackageName());
            if (id == 0) id = root.getResources().getIdentifier(key, "id", "android");
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v == null) throw new IllegalArgumentException("no view " + key);
            while (!v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }

        private View byText(View v, String text) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            if (text.equals(String.valueOf(v.getContentDescription()))) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View f = byText(((ViewGroup) v).getChildAt(i), text);
                    if (f != null) return f;
                }
            }
            return null;
        }

        private void drawer(View v) {
            if (v instanceof DrawerLayout) {
                ((DrawerLayout) v).openDrawer(GravityCompat.START, false);
                return;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) drawer(((ViewGroup) v).getChildAt(i));
            }
        }

        private void print() {
            android.widget.Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
            System.out.println("[" + top().getClass().getSimpleName() + "]");
            texts(root(), "");
        }

        private void texts(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
                System.out.println(indent + name + ((TextView) v).getText().toString().replace('\n', ' '));
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }

        private void shot(String name) throws Exception {
            View v = root();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            File file = new File(name != null ? name : "shots/shot-" + (++shots) + ".png");
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file.getAbsolutePath());
        }
    }
}
