package app.quran.prefs;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide,
                               Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder as(Class transcodeClass) {
        // Every builder this manager creates is a GlideRequestBuilder. The casts in asBitmap, asDrawable
        // and loadFromResourceId depend on that.
        return new GlideRequestBuilder(this.glide, this, transcodeClass, this.context);
    }

    @Override
    public GlideRequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    /**
     * Load image from drawable resource ID
     */
    public GlideRequestBuilder loadFromResourceId(Integer resourceId) {
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // The options passed up are always a GlideRequestOptions. Any other options are copied
        // into a fresh one through apply.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Convert to GlideRequestOptions
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
