/*
 * Maps a local-file Uri to a File and returns null for any Uri that isLocalFile rejects. A Uri
 * counts as local when UriUtils does not exclude it and its scheme is absent or "file". Its path
 * must also start with '/' and UriUtils must find a first path segment.
 */
package modelloader;

import android.net.Uri;

import imaging.ImageOptions;

import java.io.File;

import util.UriUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UriToFileLoader implements ModelLoader<Uri, File> {
    private boolean isLocalFile(Uri uri) {
        if (!UriUtils.isExcludedUri(uri)) {
            String scheme = uri.getScheme();

            if (scheme == null || Intrinsics.areEqual(scheme, "file")) {
                String path = uri.getPath();
                if (kotlin.text.StringsKt.startsWith$default(path == null ? "" : path, '/', false, 2, null)
                        && UriUtils.firstPathSegment(uri) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public File load(Uri model, ImageOptions options) {
        if (!isLocalFile(model)) {
            return null;
        }
        if (Intrinsics.areEqual(model.getScheme(), "file")) {
            String path = model.getPath();
            File file;
            if (path == null) {
                file = null;
            } else {
                file = new File(path);
            }
            return file;
        } else {
            // The scheme is absent here, so the whole Uri string, such as "/sdcard/a.jpg", is used
            // as the file path.
            return new File(model.toString());
        }
    }
}
