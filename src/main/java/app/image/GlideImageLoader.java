/*
 * ImageLoader backed by Glide: each method null-checks its arguments, starts a request bound to
 * the given Context, applies shared ImageRequestOptions and loads the Uri into the ImageView.
 * Full-size loads use HIGH priority; thumbnail loads use the default options with a placeholder
 * from the caller.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import imageloader.ImageLoader;

import imageoptions.ImageRequestOptions;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader implements ImageLoader {
    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // asGif decodes the Uri as an animated GIF, so a source that is not a GIF fails to load
        // rather than showing as a still.
        Glide.with(context).asGif().load(uri).apply(ImageRequestOptions.withPriority(Priority.HIGH)).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // asBitmap yields a single still frame, so an animated source shows only its first frame
        // here.
        Glide.with(context).asBitmap().load(uri).apply(ImageRequestOptions.defaultOptions().placeholder(placeholder)).into(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Without asBitmap or asGif, Glide loads a Drawable, which plays GIFs and shows still
        // images alike.
        Glide.with(context).load(uri).apply(ImageRequestOptions.withPriority(Priority.HIGH)).into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Same pipeline as loadGifThumbnail; the placeholder shows until the bitmap is ready.
        Glide.with(context).asBitmap().load(uri).apply(ImageRequestOptions.defaultOptions().placeholder(placeholder)).into(imageView);
    }
}
