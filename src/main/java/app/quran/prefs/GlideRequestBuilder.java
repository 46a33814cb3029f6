package app.quran.prefs;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Each chainable override only calls the superclass and casts, so calls stay typed as
 * GlideRequestBuilder. Each cast holds only while the superclass returns this builder or another
 * instance of this class. A new override must follow the same pattern.
 */
public class GlideRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private. Instances come from GlideRequestManager.l, which passes its own glide and
     * context fields.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder q0(Integer resourceId) {
        return (GlideRequestBuilder) super.q0(resourceId);
    }

    @Override
    public GlideRequestBuilder r0(Object model) {
        return (GlideRequestBuilder) super.r0(model);
    }

    // Override chainable methods to return GlideRequestBuilder type
    @Override
    public GlideRequestBuilder J() {
        return (GlideRequestBuilder) super.J();
    }

    @Override
    public GlideRequestBuilder K() {
        return (GlideRequestBuilder) super.K();
    }

    @Override
    public GlideRequestBuilder L() {
        return (GlideRequestBuilder) super.L();
    }

    @Override
    public GlideRequestBuilder M() {
        return (GlideRequestBuilder) super.M();
    }

    @Override
    public GlideRequestBuilder P(int width, int height) {
        return (GlideRequestBuilder) super.P(width, height);
    }

    @Override
    public GlideRequestBuilder Q(Priority priority) {
        return (GlideRequestBuilder) super.Q(priority);
    }

    @Override
    public GlideRequestBuilder U(m0.g_2 option, Object value) {
        return (GlideRequestBuilder) super.U(option, value);
    }

    @Override
    public GlideRequestBuilder V(m0.f_2 key) {
        return (GlideRequestBuilder) super.V(key);
    }

    @Override
    public GlideRequestBuilder W(float sizeMultiplier) {
        return (GlideRequestBuilder) super.W(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder X(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.X(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder Z(m0.l_2 transformation) {
        return (GlideRequestBuilder) super.Z(transformation);
    }

    @Override
    public GlideRequestBuilder c0(boolean isTransformationAllowed) {
        return (GlideRequestBuilder) super.c0(isTransformationAllowed);
    }

    @Override
    public GlideRequestBuilder d0(E0.e_2 targetListener) {
        return (GlideRequestBuilder) super.d0(targetListener);
    }

    @Override
    public GlideRequestBuilder a(E0.a_2 requestOptions) {
        return (GlideRequestBuilder) super.a(requestOptions);
    }

    @Override
    public GlideRequestBuilder clone() {
        // Relies on the superclass clone returning an object of the same runtime class.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public GlideRequestBuilder e(o0.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.e(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder f(v0.o_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.f(downsampleStrategy);
    }
}
