package app.quran.prefs;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Helper for obtaining the app's Glide request manager
 */
public abstract class GlideHelper {

    /**
     * Get a Glide request manager for the given context
     */
    public static GlideRequestManager getRequestManager(Context ctx) {
        // Throws ClassCastException unless the returned manager is a GlideRequestManager.
        return (GlideRequestManager) Glide.with(ctx);
    }

}
