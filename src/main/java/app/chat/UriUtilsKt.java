/*
 * Reads media facts for a Uri: byte size from the content resolver's size column or from the file
 * itself, pixel dimensions by decoding the image through Glide, and playback duration from media
 * metadata. The image and duration lookups block the calling thread until decoding or metadata
 * extraction finishes.
 */
package app.chat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.bumptech.glide.Glide;
import kotlin.Pair;

public final class UriUtilsKt {
    public static final long getFileSize(Uri $this$size, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$size, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        long fileSize;
        // A null cursor means the resolver cannot serve this Uri, so the fallback treats it as a
        // plain file Uri; toFile throws for Uris whose scheme is not file.
        Cursor cursor = contentResolver.query($this$size, (String[])null, (String)null, (String[])null, (String)null);
        if (cursor != null) {
            try {
                int sizeIndex = cursor.getColumnIndex("_size");
                // Only the first row's size is used.
                cursor.moveToFirst();
                long size = cursor.getLong(sizeIndex);
                fileSize = size;
            } finally {
                // Closing in finally releases the cursor even when the column lookup or read
                // throws.
                cursor.close();
            }
        } else {
            fileSize = androidx.core.net.UriKt.toFile($this$size).length();
        }

        return fileSize;
    }

    public static final Pair<Integer, Integer> getImageSize(Uri $this$imageSize, Context context) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$imageSize, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // submit().get() blocks until Glide has decoded the full bitmap; its checked
            // exceptions reach the catch below and are rethrown unwrapped.
            Bitmap futureBitmap = Glide.with(context).asBitmap().load($this$imageSize).submit().get();
            Pair size = kotlin.TuplesKt.to(futureBitmap.getWidth(), futureBitmap.getHeight());
            // Width and height are captured before recycling, since the bitmap must not be read
            // once recycled.
            futureBitmap.recycle();
            return size;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final long getDurationMs(Uri $this$durationMs, Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$durationMs, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        MediaMetadataRetriever mediaMetadata = new MediaMetadataRetriever();
        try {
            mediaMetadata.setDataSource(context, $this$durationMs);
            // The duration is reported as text in milliseconds.
            String durationText = mediaMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Long durationMs;
            if (durationText != null) {
                durationMs = kotlin.text.StringsKt.toLongOrNull(durationText);
                if (durationMs != null) {
                    return (long)durationMs;
                }
            }

            // Missing or non-numeric duration text, such as "abc", ends in NotFoundException
            // instead of a default value.
            throw new Resources.NotFoundException();
        } finally {
            try {
                // Release errors are swallowed so they cannot replace the returned duration or the
                // exception already in flight.
                mediaMetadata.release();
            } catch (Exception ignored) {
            }
        }
    }

    // Rethrows checked exceptions from Future.get() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable pass the compiler; the RuntimeException
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
