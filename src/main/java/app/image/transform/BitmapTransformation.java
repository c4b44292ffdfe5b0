package app.image.transform;

import android.graphics.Bitmap;

import coil.size.e_2;

import coroutines.Continuation;

public interface BitmapTransformation {
    /**
     * Key for this transformation in caches; different output needs a different key.
     */
    String getCacheKey();

    /**
     * The transformed bitmap arrives through the continuation.
     */
    Object transform(Bitmap bitmap, e_2 size, Continuation<? super Bitmap> continuation);
}
