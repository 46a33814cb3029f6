package islamic.apps923.quaran_ayat;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of App in every test (its "Test" + application name rule). App
 * installs the default EventBus, which one JVM allows only once, so each test's App starts from a
 * cleared one.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
