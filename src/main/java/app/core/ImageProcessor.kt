package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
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
        return FileProvider.getUriForFile(context, authority, file)
    }
}
