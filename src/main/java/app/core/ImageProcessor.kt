package app.core

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Shrinks a picture before it is uploaded: scaled down to fit the given bounds, then saved as JPEG
 * at the highest quality that stays within the given number of bytes.
 */
object ImageProcessor {

    fun compressUriToFile(context: Context, uri: Uri, authority: String, maxBytes: Int, maxWidth: Int, maxHeight: Int): Uri {
        val source = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("not an image: $uri")
        return FileProvider.getUriForFile(context, authority, compressToFile(context, source, maxBytes, maxWidth, maxHeight))
    }

    private fun compressToFile(context: Context, source: Bitmap, maxBytes: Int, maxWidth: Int, maxHeight: Int): File {
        val scale = minOf(1f, maxWidth.toFloat() / source.width, maxHeight.toFloat() / source.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            source
        }
        var quality = 95
        val bytes = ByteArrayOutputStream()
        do {
            bytes.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
            quality -= 10
        } while (bytes.size() > maxBytes && quality > 5)
        val file = File.createTempFile("upload_", ".jpg", context.cacheDir)
        file.writeBytes(bytes.toByteArray())
        return file
    }

    /**
     * The square of the picture at [path] that [croppingData] marks (its start and side in the
     * picture's pixels; without it, the centred square), scaled to fit [size] x [size] and saved
     * as a JPEG in the cache; the new file's path. PhotoPickerFragment's crop.
     */
    fun createThumbnail(context: Context, path: String, size: Int, croppingData: CroppingData?): String {
        val source = decode(context, path)
        val maxSide = minOf(source.width, source.height)
        val side = (croppingData?.croppingSize ?: maxSide).coerceIn(1, maxSide)
        val x = (croppingData?.startX?.toInt() ?: ((source.width - side) / 2)).coerceIn(0, source.width - side)
        val y = (croppingData?.startY?.toInt() ?: ((source.height - side) / 2)).coerceIn(0, source.height - side)
        return compressToFile(context, Bitmap.createBitmap(source, x, y, side, side), Int.MAX_VALUE, size, size).absolutePath
    }

    /**
     * The picture at [path] (a camera or gallery file, or the Uri the gallery picker gives) scaled to fit an invite's 1080 x 1080
     * bounds and saved as a JPEG in the cache; the new file's path. On failure [onError] hears why
     * and null is returned.
     */
    fun scaleInviteImage(context: Context, path: String, onError: (Throwable) -> Unit): String? = try {
        // The gallery picker hands on the picked item's Uri (content:// or file://), the camera a file path.
        compressToFile(context, decode(context, path), 2_000_000, 1080, 1080).absolutePath
    } catch (e: Throwable) {
        onError(e)
        null
    }

    /** The picture at [path]: a Uri (content:// or file://, as the gallery pickers give) or a file path (the camera's). */
    private fun decode(context: Context, path: String): Bitmap =
        (if ("://" in path) context.contentResolver.openInputStream(Uri.parse(path)).use { BitmapFactory.decodeStream(it) }
            else BitmapFactory.decodeFile(path)) ?: throw IllegalArgumentException("not an image: $path")

    /** Saves the picture at [url] into the device's Pictures folder through the system's download manager. */
    fun downloadImage(context: Context, url: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, Uri.parse(url).lastPathSegment ?: "image")
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }
}
