/*
 * Downloads an image by URL through Glide, copies it into a share folder under the app cache, and
 * builds a chooser intent that sends it through a FileProvider URI. execute is the entry point,
 * and the download and copy run on the injected dispatcher. Any failure comes back as a failed
 * Result rather than a throw. On success, the MIME type is taken from the URL's extension, and
 * apps that resolve the chooser intent are granted read access to the URI.
 */
package co.pridalor.android.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import co.pridalor.android.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.util.FileUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException

internal class DownloadAndShareImageTask(
    private val context: Context,
    private val taskDispatcher: CoroutineDispatcher,
) {
    suspend fun execute(imageUrl: String): Result<Intent> {
        val downloadResult = downloadAndSaveImage(imageUrl)
        if (downloadResult.isSuccess) {
            val fileUri = downloadResult.getOrThrow()
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, fileUri)
                type = getMimeType(imageUrl)
            }
            val shareIntent = Intent.createChooser(intent, context.getText(R.string.share))
            grantReadPermissions(shareIntent, fileUri)
            return Result.success(shareIntent)
        }

        // This is reached only on failure, where exceptionOrNull holds the error caught in
        // downloadAndSaveImage.
        return Result.failure(downloadResult.exceptionOrNull()!!)
    }

    private suspend fun downloadAndSaveImage(imageUrl: String): Result<Uri> {
        return withContext(taskDispatcher) {
            // runCatching turns any throw from the download, the copy or getUriForFile into a
            // failed Result. The authority string has to match the FileProvider the app declares,
            // or getUriForFile throws.
            runCatching {
                FileProvider.getUriForFile(context, "co.pridalor.android.fileprovider", downloadToShareFile(imageUrl))
            }
        }
    }

    @Throws(IOException::class)
    private fun downloadToShareFile(imageUrl: String): File {
        // Glide's downloaded file is copied instead of shared directly, so the shared copy sits in
        // the folder this class controls and carries the URL's extension.
        return copyToCacheFile(
            file = downloadImage(imageUrl),
            imageExtension = FileUtils.INSTANCE.getFileExtension(imageUrl, null)
        )
    }

    @Throws(IOException::class)
    private fun downloadImage(imageUrl: String): File {
        val future = Glide.with(context)
            .downloadOnly()
            .load(imageUrl)
            .submit()
        try {
            // get blocks the dispatcher thread until Glide has the file on disk.
            return future.get()
        } catch (e: InterruptedException) {
            // On interruption the request is cancelled, and both failure kinds are rethrown as
            // IOException so callers see one error type.
            future.cancel(true)
            throw IOException("Image download canceled")
        } catch (e: ExecutionException) {
            throw IOException("Failed to download image")
        }
    }

    @Throws(IOException::class)
    private fun copyToCacheFile(file: File, imageExtension: String): File {
        val cacheParentDir = getShareCacheDir()
        // createTempFile puts a unique part between prefix and suffix, giving a name like
        // share_image plus digits plus .png for a png URL, so repeated shares do not overwrite
        // each other.
        val shareFile = File.createTempFile("share_image", ".$imageExtension", cacheParentDir)
        file.copyTo(shareFile, overwrite = true)
        return shareFile
    }

    private fun getShareCacheDir(): File {
        val cacheParentDir = File(context.cacheDir, SHARE_CACHE_DIR)
        if (!cacheParentDir.exists()) {
            cacheParentDir.mkdir()
        }
        return cacheParentDir
    }

    private fun getMimeType(imageUrl: String): String {
        val imageExtension = FileUtils.INSTANCE.getFileExtension(imageUrl, null)
        // An empty extension, or one MimeTypeMap does not know, falls back to the wildcard type.
        if (imageExtension.isEmpty()) return "*/*"
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(imageExtension) ?: "*/*"
    }

    // Lets every app that can handle the share intent read the shared file.
    private fun grantReadPermissions(intent: Intent, fileUri: Uri) {
        val resInfoList: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            context.grantUriPermission(
                packageName,
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    }

    companion object {
        private const val SHARE_CACHE_DIR = "share_cache"
    }
}
