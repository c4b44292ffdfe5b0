/*
 * Deletes the oldest files from the app's image, video, share cache and audio folders, but only
 * when every work item tagged by the upload worker has finished, so pending uploads keep their
 * files. Each folder is checked on its own, and any thrown error is logged and reported as a
 * failed run.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di2.AppInjector
import app.util.FileUtils
import tracking.TrackerLogger
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import java.io.File
import javax.inject.Inject

class TrimCacheWorker(
    val appContext: Context,
    private val params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        val TAG: String = TrimCacheWorker::class.java.simpleName
    }

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var developerTracker: TrackerLogger

    init {
        AppInjector.injectTrimCacheWorker(this)
    }

    /**
     * Runs on the injected IO dispatcher because the WorkManager query blocks on get() and the
     * trimming does file I/O. An empty list of upload work counts as all finished, so trimming
     * goes ahead.
     */
    override suspend fun doWork(): Result = withContext(dispatcherProvider.io()) {
        runCatching {
            // Trim only while no upload work is still pending
            WorkManager
                .getInstance(appContext)
                .getWorkInfosByTag(UploadMediaWorker.TAG)
                .get()
                .all { it.state.isFinished }
                .let { allFinished ->
                    if (allFinished) {
                        trimDirectory(FileUtils.INSTANCE.getImageDir(appContext))
                        trimDirectory(FileUtils.INSTANCE.getVideoDir(appContext))
                        trimDirectory(FileUtils.INSTANCE.getShareCacheDir(appContext))
                        trimDirectory(FileUtils.INSTANCE.getAudioDir(appContext))
                        Result.success()
                    } else {
                        // Returned without touching any folder while an upload is still queued or
                        // running.
                        Result.failure()
                    }
                }
        }.getOrElse { e ->
            developerTracker.logThrowable(TAG, e)
            Result.failure()
        }
    }

    private fun trimDirectory(folder: File) {
        // Example: a folder totalling 300 MB exceeds this limit, and deletion stops once at least
        // 125 MB of entries have been counted.
        val maxSize = 250 * 1024 * 1024 // 250 MB
        val minSize = 125 * 1024 * 1024 // 125 MB
        val size = directorySize(folder)
        if (size > maxSize) {
            var amountDeleted = 0L
            // Only top-level entries are deleted, oldest lastModified first; a null listing skips
            // the folder.
            folder.listFiles()?.sortedWith(FileAgeComparator())?.forEach {
                amountDeleted += it.length()
                it.delete()

                if (amountDeleted >= minSize) {
                    return
                }
            }
        }
    }

    /**
     * Counts files recursively; a folder whose listing is null contributes zero.
     */
    private fun directorySize(folder: File): Long = folder.listFiles().orEmpty()
        .sumOf { if (it.isFile) it.length() else directorySize(it) }

    private class FileAgeComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            return compareValues(o1.lastModified(), o2.lastModified())
        }
    }
}
