package android.support.v4.media.session;

/**
 * Helper the app's own build put in front of the calls it removed: it checks its argument for
 * null and nothing else; each caller then throws.
 */
public final class NullCheck {
    private NullCheck() {
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }
}
