/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequestBuilder
 * instances and the options it stores are GlideRequestOptions. as creates the builder directly.
 * asBitmap, asDrawable, asFile, asGif and the load overloads call the parent and cast the result,
 * which succeeds only if the parent produced that builder through the overridden as.
 */
package imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Options of any other type are copied into the generated options class before being applied.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Already the subclass, so the options are passed through as given, with no copy made.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // A fresh GlideRequestOptions takes on the incoming settings through apply. The
            // incoming object itself is not stored, and the stored options are always of the
            // subclass type.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // Passes this manager as the owner and cls as the transcode class. The other two arguments
        // come from the parent's fields.
        return new GlideRequestBuilder<>(this.a, this, cls, this.b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer num) {
        return (GlideRequestBuilder<Drawable>) super.load(num);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object obj) {
        return (GlideRequestBuilder<Drawable>) super.load(obj);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String str) {
        return (GlideRequestBuilder<Drawable>) super.load(str);
    }
}
