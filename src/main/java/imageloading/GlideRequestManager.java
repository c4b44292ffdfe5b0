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
    protected void A(RequestOptions options) {
        // Both branches hand the superclass a GlideRequestOptions. A null options is not an
        // instance, so it takes the else branch.
        if (options instanceof GlideRequestOptions) {
            super.A(options);
        } else {
            super.A(new GlideRequestOptions().a(options));
        }
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> a(Class<ResourceType> cls) {
        // The casts in the methods below succeed only if the superclass creates their builders
        // through this override.
        return new GlideRequestBuilder<>(this.a, this, cls, this.b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> c() {
        return (GlideRequestBuilder<Bitmap>) super.c();
    }

    @Override
    public GlideRequestBuilder<Drawable> i() {
        return (GlideRequestBuilder<Drawable>) super.i();
    }

    @Override
    public GlideRequestBuilder<File> l() {
        return (GlideRequestBuilder<File>) super.l();
    }

    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> m() {
        return (GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> s(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.s(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> t(Integer num) {
        return (GlideRequestBuilder<Drawable>) super.t(num);
    }

    @Override
    public GlideRequestBuilder<Drawable> u(Object obj) {
        return (GlideRequestBuilder<Drawable>) super.u(obj);
    }

    @Override
    public GlideRequestBuilder<Drawable> v(String str) {
        return (GlideRequestBuilder<Drawable>) super.v(str);
    }
}
