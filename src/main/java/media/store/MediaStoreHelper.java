/*
 * Maps a MIME type to a MediaStore collection and to insert values for that collection. A type
 * counts as video, or as image when it is an image or GIF. Both methods test in the same order, so
 * a type only gets values for the collection it maps to. Any other type gives a null Uri and empty
 * values.
 */
package media.store;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.core.model.MimeType;

public final class MediaStoreHelper {
    public static final MediaStoreHelper INSTANCE = new MediaStoreHelper();

    private MediaStoreHelper() {
    }

    /**
     * Returns a proper MediaStore collection Uri based on the MIME type.
     */
    @Nullable
    public final Uri getContentUri(String mimeType) {
        if (MimeType.Companion.isVideo(mimeType)) {
            // From Android 10 (API 29), the collection is addressed by volume name, here the
            // primary external volume; older versions use the fixed EXTERNAL_CONTENT_URI.
            return (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            : MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            );
        }
        else if (MimeType.Companion.isImage(mimeType) || MimeType.Companion.isGif(mimeType)) {
            return (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            );
        }
        return null;
    }

    /**
     * Build ContentValues for insert.
     */
    @NonNull
    public final ContentValues buildValues(String mimeType, @NonNull String filename) {
        ContentValues values = new ContentValues();

        if (MimeType.Companion.isVideo(mimeType)) {
            // Video and image DISPLAY_NAME and MIME_TYPE are the shared MediaColumns keys, so the
            // two branches differ only in the class they name.
            values.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
            values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
        }
        else if (MimeType.Companion.isImage(mimeType) || MimeType.Companion.isGif(mimeType)) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        }

        return values; // Empty if the MIME type is unsupported
    }
}
