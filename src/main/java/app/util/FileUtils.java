/*
 * Provides helpers for app-private media files and for turning a Uri into a path, extension or
 * MIME type. The create methods first get a subdirectory of the files dir from getImageDir,
 * getVideoDir or getAudioDir, which create it on demand, and then make a file there. saveImage and
 * saveImageUri compress a Bitmap into a file from createImageFile. getMimeType goes through
 * getExtension and getFileExtension for non-content URIs, and getPathFromUri picks a lookup by
 * provider authority and scheme, reading the _data column through getDataColumn. The $default
 * methods fill omitted arguments from mask bits before they delegate.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.chat.ObjectExtensionsKt;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    /**
     * Bit 4 of mask marks name as omitted, so name becomes null and createFile names the file
     * after the current time in milliseconds; marker is ignored.
     */
    public static File createFile$default(FileUtils fileUtils, Context context, String type, String name, String extension, int mask, Object marker) {
        if ((mask & 4) != 0) {
            name = null;
        }
        return fileUtils.createFile(context, type, name, extension);
    }

    /**
     * Bit 2 defaults the format to JPEG and bit 4 defaults the prefix to IMG; saveImage and
     * saveImageUri pass mask 4, so they keep their own format and take the IMG prefix.
     */
    public static File createImageFile$default(FileUtils fileUtils, Context context, Bitmap.CompressFormat compressFormat, String prefix, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        if ((mask & 4) != 0) {
            prefix = "IMG";
        }
        return fileUtils.createImageFile(context, compressFormat, prefix);
    }

    public static String getFileExtension$default(FileUtils fileUtils, String url, String mimeType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            mimeType = null;
        }
        return fileUtils.getFileExtension(url, mimeType);
    }

    public static String saveImage$default(FileUtils fileUtils, Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int mask, Object marker) throws IOException {
        if ((mask & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        return fileUtils.saveImage(context, bitmap, compressFormat);
    }

    public static Uri saveImageUri$default(FileUtils fileUtils, Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat, String providerAuth, int mask, Object marker) throws IOException {
        if ((mask & 4) != 0) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        return fileUtils.saveImageUri(context, bitmap, compressFormat, providerAuth);
    }

    public final File createAudioFile(Context context) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        File audioDir = getAudioDir(context);
        // File.createTempFile creates the file and adds random characters after the millisecond
        // prefix, so two calls in the same millisecond still get distinct .m4a files.
        File tempFile = File.createTempFile(String.valueOf(currentTimeMillis), ".m4a", audioDir);
        return tempFile;
    }

    /**
     * Types that MimeType reports as image or GIF go to the images dir, video to videos and audio
     * to audio; anything else goes to the files dir root, and the name is fixed rather than
     * randomised.
     */
    public final File createFile(Context context, String type, String name, String extension) {
        File file;
        MimeType.Companion companion = MimeType.Companion;
        if (companion.isImage(type) || companion.isGif(type)) {
            file = getImageDir(context);
        } else if (companion.isVideo(type)) {
            file = getVideoDir(context);
        } else if (companion.isAudio(type)) {
            file = getAudioDir(context);
        } else {
            File filesDir = context.getFilesDir();
            file = filesDir;
        }
        if (name == null) {
            // With no name, extension pdf gives files/<millis>.pdf, so two calls in the same
            // millisecond share one file.
            name = String.valueOf(System.currentTimeMillis());
        }
        File target = new File(file.getPath() + "/" + name + "." + extension);
        // An existing file is returned untouched, not truncated; only a missing one is created
        // empty.
        if (!target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e) {
                // sneakyThrow never returns; the throw only ends the statement, and the
                // IOException reaches the caller unchecked.
                throw sneakyThrow(e);
            }
        }
        return target;
    }

    public final File createImageFile(Context context, Bitmap.CompressFormat compressFormat, String prefix) throws IOException {
        String timestamp = String.valueOf(System.currentTimeMillis());
        File imageDir = getImageDir(context);
        String suffix = compressFormat == Bitmap.CompressFormat.JPEG ? ".jpeg" : ".png";
        // Prefix IMG gives a name like IMG_<millis>_<random>.jpeg, and every format other than
        // JPEG gets .png.
        File tempFile = File.createTempFile(prefix + '_' + timestamp + '_', suffix, imageDir);
        return tempFile;
    }

    public final File createVideoFile(Context context) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        File videoDir = getVideoDir(context);
        File tempFile = File.createTempFile(String.valueOf(currentTimeMillis), ".mp4", videoDir);
        return tempFile;
    }

    // Reports audio/mpeg as audio/m4a.
    private String fixMimeType(String mimeType) {
        return Objects.equals(mimeType, "audio/mpeg") ? "audio/m4a" : mimeType;
    }

    /**
     * Creates files/audio on first use and returns the same directory on later calls; one-level
     * mkdir suffices because getFilesDir returns an existing directory.
     */
    public final File getAudioDir(Context context) {
        File file = new File(context.getFilesDir(), "audio");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Returns the _data column of the first row matched by uri and the selection; a null cursor,
     * no rows or any Throwable gives null, with the error passed to LogUtils.error. A null uri
     * fails requireNonNull inside the try, and the finally closes the cursor on every path.
     */
    private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Objects.requireNonNull(uri);
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (IllegalArgumentException e) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "FileUtils", e);
        } catch (IllegalStateException e) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "FileUtils", e);
        } catch (Throwable e) {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "FileUtils", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public final String getExtension(Context context, Uri uri) {
        if (Objects.equals(uri.getScheme(), "content")) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        return getFileExtension$default(this, uri.toString(), null, 2, null);
    }

    /**
     * A given mimeType decides alone, so an unknown one gives an empty string without looking at
     * url; otherwise a null url gives an empty string, then a format query parameter such as
     * format=webp wins, then the extension in the url path.
     */
    public final String getFileExtension(String url, String mimeType) {
        String extension;
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension == null) {
                return "";
            }
        } else if (url == null) {
            return "";
        } else {
            String queryParameter = Uri.parse(url).getQueryParameter("format");
            if (StringKt.isValidCharSequence(queryParameter)) {
                return queryParameter;
            }
            String encoded;
            try {
                // The url is form-encoded so that spaces and other unsafe characters become
                // escapes, then slash, question mark and hash are restored so that
                // getFileExtensionFromUrl still sees the path, query and fragment boundaries.
                encoded = URLEncoder.encode(url, "UTF-8").replace("%2F", "/").replace("%3F", "?").replace("%23", "#");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            extension = MimeTypeMap.getFileExtensionFromUrl(encoded);
            if (extension == null) {
                return "";
            }
        }
        return extension;
    }

    public final File getImageDir(Context context) {
        File file = new File(context.getFilesDir(), "images");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * Content URIs take the resolver's type as it is; other URIs go through the lowercased
     * extension and fixMimeType, e.g. a file URI ending in clip.MP3 gives MP3, then mp3, then
     * audio/mpeg, reported as audio/m4a.
     */
    public final String getMimeType(Context context, Uri uri) {
        if (Objects.equals(uri.getScheme(), "content")) {
            return context.getContentResolver().getType(uri);
        }
        String extension = getExtension(context, uri);
        if (extension == null) {
            extension = "";
        }
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String lowerCase = extension.toLowerCase();
        return fixMimeType(singleton.getMimeTypeFromExtension(lowerCase));
    }

    public final String getMimeTypeFromUriString(Context context, String uriString) {
        Uri parsedUri = Uri.parse(uriString);
        return getMimeType(context, parsedUri);
    }

    /**
     * Tries document URIs by provider authority, then plain content URIs, then file URIs; a
     * document URI from any other provider and any other scheme return null.
     */
    private String getPathFromUri(Context context, Uri uri) {
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // The document id is split on every colon, e.g. primary:DCIM/a.jpg gives the
                // external storage root plus /DCIM/a.jpg, while a volume other than primary falls
                // through to null.
                String[] parts = StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]);
                if (StringsKt.equals("primary", parts[0], true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + parts[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if (!(documentId == null || documentId.isEmpty())) {
                    try {
                        Uri downloadsUri = Uri.parse("content://downloads/public_downloads");
                        // Only a numeric id is looked up in the public downloads table; any other
                        // id throws NumberFormatException, which is passed to LogUtils.error and
                        // gives null.
                        Uri downloadUri = ContentUris.withAppendedId(downloadsUri, Long.valueOf(documentId).longValue());
                        return getDataColumn(context, downloadUri, null, null);
                    } catch (NumberFormatException e) {
                        LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "FileUtils", e);
                        return null;
                    }
                }
            } else if (isMediaDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String[] parts = StringsKt.split(documentId, new String[]{":"}, false, 0).toArray(new String[0]);
                String mediaType = parts[0];
                // Selects the media collection by the type part of the document id.
                int hashCode = mediaType.hashCode();
                // Each hash branch is confirmed by equals on the literal, and any type other than
                // audio, image or video leaves contentUri null, so getDataColumn's requireNonNull
                // fails inside its try and null comes back.
                if (hashCode != 93166550) {
                    if (hashCode != 100313435) {
                        if (hashCode == 112202875 && mediaType.equals("video")) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        }
                    } else if (mediaType.equals("image")) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                } else if (mediaType.equals("audio")) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{parts[1]});
            }
        } else {
            if (StringsKt.equals("content", uri.getScheme(), true)) {
                return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
            }
            if (StringsKt.equals("file", uri.getScheme(), true)) {
                return uri.getPath();
            }
        }
        return null;
    }

    public final String getPathFromUri2(Context context, Uri fileUri) {
        return getPathFromUri(context, fileUri);
    }

    public final File getShareCacheDir(Context context) {
        File file = new File(context.getCacheDir(), "share_cache");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    public final File getVideoDir(Context context) {
        File file = new File(context.getFilesDir(), "videos");
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }

    private boolean isDownloadsDocument(Uri uri) {
        return Objects.equals("com.android.providers.downloads.documents", uri.getAuthority());
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return Objects.equals("com.android.externalstorage.documents", uri.getAuthority());
    }

    private boolean isGooglePhotosUri(Uri uri) {
        return Objects.equals("com.google.android.apps.photos.content", uri.getAuthority());
    }

    private boolean isMediaDocument(Uri uri) {
        return Objects.equals("com.android.providers.media.documents", uri.getAuthority());
    }

    public final String saveImage(Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat) throws IOException {
        File imageFile = createImageFile$default(this, context, compressFormat, null, 4, null);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(compressFormat, 100, fileOutputStream);
        } catch (Exception e) {
            // A failed write is passed to LogUtils.error and rethrown as an IOException.
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "saveImage", e);
            throw new IOException(e);
        }
        String path = imageFile.getPath();
        return path;
    }

    public final Uri saveImageUri(Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat, String providerAuth) throws IOException {
        File imageFile = createImageFile$default(this, context, compressFormat, null, 4, null);
        // getUriForFile runs before the write and outside the try, so a FileProvider authority
        // whose paths do not cover the images dir raises its IllegalArgumentException directly,
        // not wrapped as an IOException.
        Uri uri = FileProvider.getUriForFile(context, providerAuth, imageFile);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(compressFormat, 100, fileOutputStream);
        } catch (Exception e) {
            // As in saveImage, a failed write is rethrown as an IOException.
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "saveImage", e);
            throw new IOException(e);
        }
        return uri;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so thrown leaves as it is, whatever its type, and the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
