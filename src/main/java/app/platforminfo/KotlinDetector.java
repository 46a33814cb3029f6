package app.platforminfo;

public abstract class KotlinDetector {

    public static String detectVersion() {
        // Returns null instead of throwing when KotlinVersion cannot be loaded at run time.
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
        }
        return null;
    }

}
