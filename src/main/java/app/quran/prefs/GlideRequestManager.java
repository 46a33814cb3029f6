package app.quran.prefs;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide,
                               B0.l_2 lifecycle, B0.q_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder l(Class transcodeClass) {
        // Every builder this manager creates is a GlideRequestBuilder. The casts in m, n and
        // loadFromResourceId depend on that.
        return new GlideRequestBuilder(this.a, this, transcodeClass, this.b);
    }

    @Override
    public GlideRequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public GlideRequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    /**
     * Load image from drawable resource ID
     */
    public GlideRequestBuilder loadFromResourceId(Integer resourceId) {
        return (GlideRequestBuilder) super.s(resourceId);
    }

    @Override
    protected void x(E0.f_2 options) {
        // The options passed up are always a GlideRequestOptions. Any other options are copied
        // into a fresh one through a.
        if (options instanceof GlideRequestOptions) {
            super.x(options);
        } else {
            // Convert to GlideRequestOptions
            super.x(new GlideRequestOptions().a(options));
        }
    }
}
