/*
 * Contract for a suspend bitmap transform that takes a target size and exposes a cache key.
 */
package app.image.transform;

import android.graphics.Bitmap;

import coil.size.Size;

import kotlin.coroutines.Continuation;

public interface BitmapTransformation {
    String getCacheKey();

    Object transform(Bitmap bitmap, Size size, Continuation<? super Bitmap> continuation);
}
