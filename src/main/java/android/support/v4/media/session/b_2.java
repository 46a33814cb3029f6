package android.support.v4.media.session;

/**
 * Helper the app's own build put in front of the calls it removed: it checks its argument for
 * null and nothing else; each caller then throws.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }
}
