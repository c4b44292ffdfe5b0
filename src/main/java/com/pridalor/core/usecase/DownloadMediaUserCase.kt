/*
 * Downloads a media file into a local file exposed through the app's FileProvider and reports the
 * outcome through a StateFlow of NetworkResult. invoke runs on ioDispatcher. It resolves a target
 * file and reports Finished at once if the file already has content. Otherwise it asks the
 * repository to download to the file's content URI and relays each result through StateCollector.
 * Finished and Fail are each followed by a 500 ms pause and a reset to Idle.
 */
package com.pridalor.core.usecase

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.core.AppFacade
import app.repository.SealedState
import app.util.FileUtils
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.network.NetworkResult
import com.pridalor.core.repository.BaseMediaRepository
import com.pridalor.core.repository.UnknownException
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class DownloadMediaUserCase(
    private val context: Context,
    private val mediaRepository: BaseMediaRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appModuleHelper: AppFacade,
) {
    /**
     * Starts as Idle. Every invocation writes to this one flow.
     */
    private val mutableState = MutableStateFlow<NetworkResult>(NetworkResult.Idle.INSTANCE)

    val state: StateFlow<NetworkResult> = mutableState

    /**
     * type and fileTitle are passed to the repository unchanged.
     */
    suspend operator fun invoke(downloadUrl: String, type: SealedState, fileTitle: String, mimeType: String?, extension: String?) {
        withContext(ioDispatcher) {
            var targetFile: File? = null
            try {
                targetFile = resolveDownloadFile(downloadUrl, mimeType, extension)
                // A non-empty file counts as already downloaded, so the repository is not called.
                if (targetFile.length() > 0) {
                    // Existed file
                    emitSuccessState(targetFile)
                    return@withContext
                }
                // The authority is the app's declared FileProvider; another one makes getUriForFile
                // throw and the call end as Fail.
                val destinationContentUri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    targetFile
                )
                mediaRepository
                    .downloadMedia(downloadUrl, destinationContentUri, type, fileTitle)
                    .collect(StateCollector(targetFile))
            } catch (exception: Throwable) {
                // Any failure, including UnknownException from resolveDownloadFile, lands here.
                // deleteOnExit only schedules removal when the JVM exits; it does not delete now.
                targetFile?.deleteOnExit()
                // Fail is not followed by the Idle reset on this path, unlike a Fail that comes
                // from the repository.
                mutableState.value = NetworkResult.Fail(exception)
            }
        }
    }

    /**
     * Throws UnknownException when the URL fails isValidCharSequence, no valid mime type is found,
     * or createFile returns null. A given mimeType or extension takes precedence over one derived
     * from the URL.
     */
    private fun resolveDownloadFile(downloadUrl: String, mimeType: String?, extension: String?): File =
        downloadUrl
            .takeIf { url -> url.isValidCharSequence() }
            ?.let {
                (mimeType ?: FileUtils.INSTANCE.getMimeTypeFromUriString(context, it))
                    ?.takeIf { type -> type.isValidCharSequence() }
                    ?.let { type ->
                        FileUtils.INSTANCE.createFile(
                            context,
                            type,
                            null,
                            extension ?: FileUtils.INSTANCE.getFileExtension(it, mimeType),
                        )
                    }
            }
            ?: throw UnknownException()

    /**
     * The cached and downloaded paths both end here. They report the content URI of the local
     * file, not any URI the repository emitted.
     */
    private suspend fun emitSuccessState(targetFile: File) {
        val newAuthority: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            targetFile
        )
        mutableState.value = NetworkResult.Finished(newAuthority)
        emitIdleState()
    }

    private suspend fun emitIdleState() {
        // Keeps the terminal state visible for 500 ms before clearing it.
        delay(500)
        mutableState.value = NetworkResult.Idle.INSTANCE
    }

    /**
     * Holds the target file so that a repository Finished is reported as this file's URI.
     */
    private inner class StateCollector(private val file: File) : FlowCollector<NetworkResult> {
        override suspend fun emit(value: NetworkResult) {
            handleState(value)
        }

        private suspend fun handleState(state: NetworkResult) {
            when (state) {
                is NetworkResult.Finished -> {
                    emitSuccessState(file)
                }
                is NetworkResult.Fail -> {
                    mutableState.value = state
                    emitIdleState()
                }
                // Idle and Progress are relayed without a delay. Other results are ignored.
                NetworkResult.Idle.INSTANCE -> {
                    mutableState.value = state
                }
                is NetworkResult.Progress -> {
                    mutableState.value = state
                }
                else -> {
                    // DO Nothing
                }
            }
        }
    }
}
