/*
 * Singleton that creates a new MediaStore row for media and returns its Uri. It names the row from
 * the current timestamp and lets MediaStoreHelper choose the image or video collection by MIME
 * type. downloadUrl is used here only to guess the MIME type when none is given. No bytes are
 * written here.
 */
package media.store;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.FileUtils;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.repository.UnknownException;

import java.util.Date;

public final class MediaDownloader {
    public static final MediaDownloader INSTANCE = new MediaDownloader();

    private MediaDownloader() {
    }

    /**
     * Creates a MediaStore entry for the media at the given URL. Returns the created Uri.
     */
    @NonNull
    public final Uri downloadToMediaStore(@NonNull Context context, @NonNull String downloadUrl, @Nullable String mimeType) throws UnknownException {
        ContentResolver resolver = context.getContentResolver();
        String filename = DateBaseHelper.INSTANCE.timestampFormat().format(new Date());

        // Fallback: derive the mime type from the download URL
        String resolvedMime = (mimeType != null ? mimeType : FileUtils.INSTANCE.getMimeTypeFromUriString(context, downloadUrl));

        // A MIME type that is neither video, image nor GIF yields null here, which ends in
        // UnknownException before any insert.
        Uri collection = MediaStoreHelper.INSTANCE.getContentUri(resolvedMime);
        if (collection == null) throw new UnknownException(null, null, 3, null);

        ContentValues values = MediaStoreHelper.INSTANCE.buildValues(resolvedMime, filename);

        Uri insertedUri = resolver.insert(collection, values);
        // insert returns null when the provider does not create the row, and that is reported with
        // the same exception.
        if (insertedUri == null) throw new UnknownException(null, null, 3, null);
        return insertedUri;
    }
}
