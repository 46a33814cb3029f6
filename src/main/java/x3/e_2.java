package x3;

public abstract class e_2 {

    public static String a() {
        // Returns null instead of throwing when O4.e_2 cannot be loaded at run time.
        try {
            return O4.e_2.j.toString();
        } catch (NoClassDefFoundError ignored) {
        }
        return null;
    }

}
