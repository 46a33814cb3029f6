package x3;

public abstract class e_2 {

    public static String a() {
        // Returns null instead of throwing when KotlinVersion cannot be loaded at run time.
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
        }
        return null;
    }

}
