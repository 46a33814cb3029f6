package islamic.apps923.quaran_ayat;

import islamic.apps923.quaran_ayat.model.local.Database.RunTimeDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base.ObbetroDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.Al_Jalalayn_In_EnglishDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.BaghawyDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.EerabDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.Ibn_KatheerDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.TanweerDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.WaseetDb;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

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
