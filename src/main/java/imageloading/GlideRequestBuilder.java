package imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.Transformation;

/**
 * Every override only narrows the return type to GlideRequestBuilder by casting the superclass
 * result, so chained calls keep this type. A cast succeeds only if the superclass returns an
 * instance of this class; otherwise it throws ClassCastException. Generic casts are unchecked:
 * only the raw class is verified at runtime, and a wrong type argument surfaces later, where a
 * result is used.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private, so only classes in imageloading, such as GlideRequestManager, can create
     * builders.
     */
    GlideRequestBuilder(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> t0(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c() {
        return (GlideRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    /**
     * Keeping the narrowed type here lets a copied builder be chained further without a cast at
     * the call site.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(Class<?> clazz) {
        return (GlideRequestBuilder<TranscodeType>) super.h(clazz);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(cacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.k(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.l(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m() {
        return (GlideRequestBuilder<TranscodeType>) super.m();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> I0(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.I0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> J0(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.J0(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> K0(Integer id) {
        return (GlideRequestBuilder<TranscodeType>) super.K0(id);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> L0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.L0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> M0(String str) {
        return (GlideRequestBuilder<TranscodeType>) super.M0(str);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U() {
        return (GlideRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> W() {
        return (GlideRequestBuilder<TranscodeType>) super.W();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X() {
        return (GlideRequestBuilder<TranscodeType>) super.X();
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a0(Class<Y> cls, Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(cls, transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(int i, int i2) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(i, i2);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(int i) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(i);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> j0(com.bumptech.glide.load.Option<Y> option, Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(com.bumptech.glide.load.Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(float f) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(f);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(b);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R0(RequestBuilder<TranscodeType> request) {
        return (GlideRequestBuilder<TranscodeType>) super.R0(request);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p0(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(boolean b) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(b);
    }
}
