package islamic.apps923.quaran_ayat;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import islamic.apps923.quaran_ayat.model.local.Database.RunTimeDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base.ObbetroDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.Al_Jalalayn_In_EnglishDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.BaghawyDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.EerabDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.Ibn_KatheerDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.TanweerDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.WaseetDb;

import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric starts this in place of App in every test (its "Test" + application name rule). App
 * installs the default EventBus, which one JVM allows only once, and the databases keep their open
 * instance for the process; so each test's App starts from a cleared bus and reopens the databases
 * in its own data folder.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        clear(EventBus.class, "defaultInstance");
        for (Class<?> db : new Class<?>[] {RunTimeDb.class, ObbetroDb.class, Al_Jalalayn_In_EnglishDb.class, BaghawyDb.class,
                EerabDb.class, Ibn_KatheerDb.class, TanweerDb.class, WaseetDb.class}) {
            clear(db, "instance");
        }
        super.onCreate();
    }

    /** As the system does on bindService: the two services MainActivity binds hand it their binders. */
    public static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> service : List.of(ObbetroDownloadService.class, Audio_Service.class)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                    new ComponentName(app, service), Robolectric.buildService(service).create().get().onBind(new Intent()));
        }
    }

    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
