/*
 * Finds EventBus's Android components and the main looper by reflection, referring to those
 * classes only by name. Both the presence check and createInstance look up the same class name.
 * isMainLooperAvailable decides whether Components tries createInstance at all.
 */
package eventbus;

import java.lang.reflect.InvocationTargetException;

public abstract class ComponentsFactory {
    public static boolean isAndroidPresent() {
        try {
            Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            return true;
        } catch (ClassNotFoundException exception) {
            return false;
        }
    }

    /**
     * Creates the default implementation of the Components
     * @return Android implementation if it's available or null
     */
    public static Components createInstance() {
        try {
            Class<?> clazz = Class.forName("org.greenrobot.eventbus.android.AndroidComponentsImpl");
            // Any failure, from a missing class to a constructor error or a failed cast, falls
            // through to null.
            return (Components) clazz.getConstructor().newInstance();
        } catch (Throwable ignored) {
        }

        return null;
    }

    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            // Calls the static getMainLooper with a null receiver. On a JVM without Android the
            // class lookup fails, and each caught failure leads to false.
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);

            return mainLooper != null;
        } catch (ClassNotFoundException ignored) {
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }

        return false;
    }
}
