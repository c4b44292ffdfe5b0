// Stand-in for LiTr's MediaTransformer (com.linkedin.android.litr is not served; re-encoding video
// needs the device's codecs): it copies the input to the output file unchanged, on a thread of its
// own, and reports start, full progress and completion, or the error that the copy met.
package com.linkedin.android.litr;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class MediaTransformer {
    private final Context context;

    public MediaTransformer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void transform(String requestId, Uri inputUri, String outputFilePath, MediaFormat targetVideoFormat,
            MediaFormat targetAudioFormat, TransformationListener listener, TransformationOptions options) {
        new Thread(() -> {
            listener.onStarted(requestId);
            try (InputStream in = context.getContentResolver().openInputStream(inputUri);
                    OutputStream out = new FileOutputStream(outputFilePath)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                listener.onError(requestId, e, Collections.emptyList());
                return;
            }
            listener.onProgress(requestId, 1f);
            listener.onCompleted(requestId, Collections.emptyList());
        }, "MediaTransformer").start();
    }

    /** Holds nothing to free: each copy's thread ends with it. */
    public void release() {
    }
}
