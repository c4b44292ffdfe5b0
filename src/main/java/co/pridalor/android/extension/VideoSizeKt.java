/*
 * Reads a video's pixel size from its metadata with MediaMetadataRetriever. getVideoSize returns
 * the size as displayed, swapping width and height for quarter-turn rotations via
 * Rotation.fromDegrees. getRawVideoSize returns the stored size unchanged. Both open a retriever,
 * parse width and height through readDimensions, and release the retriever in a finally block even
 * when parsing throws. Missing or non-numeric metadata raises Resources.NotFoundException.
 * nullIfWebUrl is separate from the rest: it blanks out text that is entirely a web URL.
 */
package co.pridalor.android.extension;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Patterns;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoSizeKt {
    // Size with width and height swapped when the video is rotated by 90 or 270 degrees.
    public static final Size getVideoSize(final Uri uri, final Context context) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
        mediaMetadataRetriever.setDataSource(context, uri);
        // Dimensions are read before the rotation, so a video without a usable width or height
        // throws from here before its rotation is examined.
        final Size sizeReadDimensions = readDimensions(mediaMetadataRetriever);
        final String rotationValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // A rotation value is required: when it is missing or not an integer the method throws
        // rather than returning the unrotated size. Worked example: width 1920, height 1080 and
        // rotation "90" give Size(1080, 1920), while rotation "180" or "0" gives Size(1920, 1080).
        if (rotationValue != null) {
            Integer intOrNull = StringsKt.toIntOrNull(rotationValue);
            if (intOrNull != null) {
                int rotationDegrees = intOrNull.intValue();
                final Rotation.Companion COMPANION = Rotation.COMPANION;
                final Rotation rotationFromDegrees = COMPANION.fromDegrees(rotationDegrees);
                return (rotationFromDegrees == Rotation.ROTATION_90 || rotationFromDegrees == Rotation.ROTATION_270) ? new Size(sizeReadDimensions.getHeight(), sizeReadDimensions.getWidth()) : new Size(sizeReadDimensions.getWidth(), sizeReadDimensions.getHeight());
            }
        }
        // Reached only when the rotation metadata is absent or does not parse as an integer.
        throw new Resources.NotFoundException();
        } finally {
            // Runs on every exit path, including the throws above, so the retriever's native
            // resources are freed whether or not a Size is returned.
            releaseQuietly(mediaMetadataRetriever);
        }
    }

    public static final Size getRawVideoSize(final Uri uri, final Context context) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        final MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(context, uri);
            return readDimensions(mediaMetadataRetriever);
        } finally {
            releaseQuietly(mediaMetadataRetriever);
        }
    }

    /**
     * Swallowing the exception keeps a failed release from replacing the returned Size or the
     * exception already on its way out of the try block.
     */
    private static void releaseQuietly(MediaMetadataRetriever mediaMetadataRetriever) {
        try {
            mediaMetadataRetriever.release();
        } catch (Exception ignored) {
            // Nothing more can be done if releasing the native resources fails.
        }
    }

    private static final Size readDimensions(MediaMetadataRetriever mediaMetadataRetriever) {
        // Height is read only after width has parsed. Any failure throws the same
        // NotFoundException, so callers cannot tell which value was bad.
        String widthValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        if (widthValue != null) {
            Integer intOrNull = StringsKt.toIntOrNull(widthValue);
            if (intOrNull != null) {
                int width = intOrNull.intValue();
                String heightValue = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                if (heightValue != null) {
                    Integer intOrNull2 = StringsKt.toIntOrNull(heightValue);
                    if (intOrNull2 != null) {
                        int height = intOrNull2.intValue();
                        return new Size(width, height);
                    }
                }
                // Width parsed but height was missing or not an integer.
                throw new Resources.NotFoundException();
            }
        }
        // Width was missing or not an integer.
        throw new Resources.NotFoundException();
    }

    public static final String nullIfWebUrl(String text) {
        // matches() requires the whole string to be a URL, so text that only contains a URL among
        // other words is returned unchanged; null input returns null.
        if (text != null && Patterns.WEB_URL.matcher(text).matches()) {
            return null;
        }
        return text;
    }
}
