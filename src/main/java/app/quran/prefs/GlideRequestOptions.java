package app.quran.prefs;

import com.bumptech.glide.Priority;

/**
 * Each override only calls the superclass and narrows the return type, so chained option calls
 * stay typed as GlideRequestOptions. Each cast holds only while the superclass method returns this
 * instance or another GlideRequestOptions.
 */
public final class GlideRequestOptions extends E0.f_2 implements Cloneable {

    @Override
    public GlideRequestOptions a(E0.a_2 requestOptions) {
        // GlideRequestManager.x uses this to copy plain options into this type.
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // Relies on the superclass clone keeping the runtime class, as Object.clone does.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions d(Class decodeClass) {
        return (GlideRequestOptions) super.d(decodeClass);
    }

    @Override
    public GlideRequestOptions e(o0.j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions f(v0.o_2 downsampleStrategy) {
        return (GlideRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions J() {
        return (GlideRequestOptions) super.J();
    }

    @Override
    public GlideRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @Override
    public GlideRequestOptions L() {
        return (GlideRequestOptions) super.L();
    }

    @Override
    public GlideRequestOptions M() {
        return (GlideRequestOptions) super.M();
    }

    @Override
    public GlideRequestOptions P(int width, int height) {
        return (GlideRequestOptions) super.P(width, height);
    }

    @Override
    public GlideRequestOptions Q(Priority priority) {
        return (GlideRequestOptions) super.Q(priority);
    }

    @Override
    public GlideRequestOptions U(m0.g_2 option, Object value) {
        return (GlideRequestOptions) super.U(option, value);
    }

    @Override
    public GlideRequestOptions V(m0.f_2 key) {
        return (GlideRequestOptions) super.V(key);
    }

    @Override
    public GlideRequestOptions W(float sizeMultiplier) {
        return (GlideRequestOptions) super.W(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions X(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.X(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions Z(m0.l_2 transformation) {
        return (GlideRequestOptions) super.Z(transformation);
    }

    @Override
    public GlideRequestOptions c0(boolean isTransformationAllowed) {
        return (GlideRequestOptions) super.c0(isTransformationAllowed);
    }
}
