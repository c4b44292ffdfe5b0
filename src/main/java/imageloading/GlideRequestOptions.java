package imageloading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

/**
 * Every override only narrows the return type to GlideRequestOptions by casting the superclass
 * result, so chained calls keep this type. Each cast holds only if the superclass returns this
 * object or another instance of this class. Any other result throws ClassCastException at the
 * cast.
 */
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public GlideRequestOptions a(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    /**
     * Keeping the narrowed type here lets a copied options object be chained further without a
     * cast at the call site.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions h(Class<?> clazz) {
        return (GlideRequestOptions) super.h(clazz);
    }

    @Override
    public GlideRequestOptions i(com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy) {
        return (GlideRequestOptions) super.i(cacheStrategy);
    }

    @Override
    public GlideRequestOptions j(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    public GlideRequestOptions k(int i) {
        return (GlideRequestOptions) super.k(i);
    }

    @Override
    public GlideRequestOptions l(Drawable drawable) {
        return (GlideRequestOptions) super.l(drawable);
    }

    @Override
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public GlideRequestOptions W() {
        return (GlideRequestOptions) super.W();
    }

    @Override
    public GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    public GlideRequestOptions b0(int i, int i2) {
        return (GlideRequestOptions) super.b0(i, i2);
    }

    @Override
    public GlideRequestOptions c0(int i) {
        return (GlideRequestOptions) super.c0(i);
    }

    @Override
    public GlideRequestOptions d0(Drawable drawable) {
        return (GlideRequestOptions) super.d0(drawable);
    }

    @Override
    public GlideRequestOptions e0(Priority priority) {
        return (GlideRequestOptions) super.e0(priority);
    }

    @Override
    public <Y> GlideRequestOptions j0(com.bumptech.glide.load.Option<Y> option, Y y) {
        return (GlideRequestOptions) super.j0(option, y);
    }

    @Override
    public GlideRequestOptions k0(com.bumptech.glide.load.Key key) {
        return (GlideRequestOptions) super.k0(key);
    }

    @Override
    public GlideRequestOptions l0(float f) {
        return (GlideRequestOptions) super.l0(f);
    }

    @Override
    public GlideRequestOptions m0(boolean b) {
        return (GlideRequestOptions) super.m0(b);
    }

    @Override
    public GlideRequestOptions p0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.p0(transformation);
    }

    @Override
    public GlideRequestOptions r0(boolean b) {
        return (GlideRequestOptions) super.r0(b);
    }
}
