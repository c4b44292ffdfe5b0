/*
 * Compresses a video from a content Uri to a file path using LiTr's MediaTransformer. compress
 * builds an H.264 ("video/avc") target format from the requested size and bitrate, with a fixed
 * keyframe interval and frame rate, then starts the transform. CompressorCallback relays LiTr
 * events to the caller's CompressionListener. After an error, a completion or a cancellation it
 * releases the transformer, so each compress call uses and frees one transformer.
 */
package app.core;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Size;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public final class VideoCompressor {
    private final Uri inputUri;
    private final String outputPath;

    public VideoCompressor(Uri inputPathUri, String outputPath) {
        Intrinsics.checkNotNullParameter(inputPathUri, "inputPathUri");
        Intrinsics.checkNotNullParameter(outputPath, "outputPath");
        this.inputUri = inputPathUri;
        this.outputPath = outputPath;
    }

    /**
     * bitrate goes straight into the MediaFormat bitrate key, which Android reads as bits per
     * second.
     */
    public void compress(Context context, Size size, int bitrate, CompressionListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(listener, "listener");
        VideoCompressor.CompressorCallback compressorCallback =  new VideoCompressor.CompressorCallback(listener);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", size.getWidth(), size.getHeight());
        format.setInteger("bitrate", bitrate);
        // The keyframe interval is in seconds, so at the 30 fps set below a key frame falls about
        // every 150 frames.
        format.setInteger("i-frame-interval", 5);
        format.setInteger("frame-rate", 30);

        Intrinsics.checkNotNullExpressionValue(format, "createVideoFormat(MIMETY\u2026ULT_FRAME_RATE)\n        }");
        com.linkedin.android.litr.MediaTransformer transformer = new com.linkedin.android.litr.MediaTransformer(context);
        // The transformer must be attached before transform starts, so a terminal callback that
        // arrives quickly can still release it.
        compressorCallback.transformer = transformer;
        // outputPath serves both as the request id reported back in callbacks and as the
        // destination file.
        transformer.transform(this.outputPath, this.inputUri, this.outputPath, format, null, compressorCallback, null);
    }

    public static final class CompressorCallback implements com.linkedin.android.litr.TransformationListener {
        /**
         * Receives every event this callback forwards, and is set once at construction.
         */
        final  CompressionListener listener;
        com.linkedin.android.litr.MediaTransformer transformer;

        CompressorCallback(CompressionListener listener) {
            this.listener = listener;
        }

        /**
         * Clearing the field after release makes a second terminal callback a no-op, so the
         * transformer is released once.
         */
        private void releaseTransformer() {
            if (transformer != null) {
                transformer.release();
                transformer = null;
            }
        }

        // Failure: reports the cause, or an IOException when none is given.
        @Override
        public void onError(String id, Throwable error, List<com.linkedin.android.litr.analytics.TrackTransformationInfo> trackStatus) {
            Intrinsics.checkNotNullParameter(id, "id");
            // A missing cause is replaced by an IOException without a message, so the listener
            // never receives null.
            listener.onError(error == null ? new IOException() : error);
            releaseTransformer();
        }

        // Progress update.
        @Override
        public void onProgress(String id, float progress) {
            Intrinsics.checkNotNullParameter(id, "id");
            // The float progress is widened to double unchanged, with no rescaling.
            listener.onProgress(progress);
        }

        @Override
        public void onCompleted(String id, List<com.linkedin.android.litr.analytics.TrackTransformationInfo> trackStatus) {
            Intrinsics.checkNotNullParameter(id, "id");
            // Success is reported before release, so the listener runs while the transformer still
            // exists.
            listener.onSuccess();
            releaseTransformer();
        }

        @Override
        public void onCancelled(String id, List<com.linkedin.android.litr.analytics.TrackTransformationInfo> trackStatus) {
            Intrinsics.checkNotNullParameter(id, "id");
            // Cancellation reaches the listener as onFinish, not onSuccess or onError.
            listener.onFinish();
            releaseTransformer();
        }

        @Override
        public void onStarted(String id) {
            // Start events are not forwarded; the listener first hears from the job on progress or
            // at the end.
            Intrinsics.checkNotNullParameter(id, "id");
        }
    }
}
