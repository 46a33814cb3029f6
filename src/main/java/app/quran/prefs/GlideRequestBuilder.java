/*
 * Narrows the return type of Glide's request-builder methods to GlideRequestBuilder, so chained
 * calls on a builder from GlideRequestManager keep this type without casts at the call site. Each
 * override delegates to RequestBuilder and casts the result back; no option is changed or added
 * here.
 */
package app.quran.prefs;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Package-private. Instances come from GlideRequestManager.as, which passes its own glide and
     * context fields.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Both load overloads exist so that an Integer resource id is routed to RequestBuilder's
     * resource-id overload rather than the Object one.
     */
    @Override
    public GlideRequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    // Override chainable methods to return GlideRequestBuilder type
    @Override
    public GlideRequestBuilder optionalCenterCrop() {
        // Each cast like this holds only because the superclass returns this builder or a clone of
        // it, both of this class; a superclass method that returned a builder of another class
        // would make the cast throw ClassCastException.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public GlideRequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public GlideRequestBuilder set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder signature(Key key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public GlideRequestBuilder sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * skipMemoryCache(true) bypasses only the memory cache; disk caching is controlled separately
     * through diskCacheStrategy.
     */
    @Override
    public GlideRequestBuilder skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder transform(Transformation transformation) {
        return (GlideRequestBuilder) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestBuilder) super.useAnimationPool(useAnimationPool);
    }

    /**
     * listener replaces any listener set earlier on this builder instead of adding to it, unlike
     * Glide's addListener, which appends.
     */
    @Override
    public GlideRequestBuilder listener(RequestListener targetListener) {
        return (GlideRequestBuilder) super.listener(targetListener);
    }

    @Override
    public GlideRequestBuilder apply(BaseRequestOptions requestOptions) {
        // apply merges the given options over those already set on this builder.
        return (GlideRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder clone() {
        // Object.clone keeps the runtime class, so the copy is again a GlideRequestBuilder and the
        // cast holds.
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public GlideRequestBuilder decode(Class resourceClass) {
        return (GlideRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }
}
