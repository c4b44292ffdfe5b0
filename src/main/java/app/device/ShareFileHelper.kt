package app.device

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Files picked through another app's content provider, copied into this app's cache so they can be
 * read and uploaded like the camera's own files. Written from its callers.
 */
class ShareFileHelper(private val context: Context) {

    /** A copy of [uri]'s content in the cache; null when it cannot be read. */
    fun copyExternalUriToTempFile(uri: Uri): File? = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            File.createTempFile("picked_", ".tmp", context.cacheDir).also { file ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
    } catch (e: Exception) {
        null
    }

    /** A file URI of a cache copy of [uri]'s content; null when it cannot be read. */
    fun getFileUri(uri: Uri): Uri? = copyExternalUriToTempFile(uri)?.let { Uri.fromFile(it) }
}
